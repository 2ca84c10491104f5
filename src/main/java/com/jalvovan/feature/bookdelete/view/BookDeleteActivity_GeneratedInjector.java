/*
 * Declares the single method through which a component injects a BookDeleteActivity.
 */
package com.jalvovan.feature.bookdelete.view;

public interface BookDeleteActivity_GeneratedInjector {
  void injectBookDeleteActivity(BookDeleteActivity bookDeleteActivity);
}
