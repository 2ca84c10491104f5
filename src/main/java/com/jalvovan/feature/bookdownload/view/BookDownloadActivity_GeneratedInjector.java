/*
 * Declares the single method through which a component injects a BookDownloadActivity.
 */
package com.jalvovan.feature.bookdownload.view;

public interface BookDownloadActivity_GeneratedInjector {
  void injectBookDownloadActivity(BookDownloadActivity bookDownloadActivity);
}
