/*
 * Declares the method a generated component uses to inject an EbookVersionActivity.
 */
package com.jalvovan.feature.product.ebook.version.view;

public interface EbookVersionActivity_GeneratedInjector {
  void injectEbookVersionActivity(
      EbookVersionActivity ebookVersionActivity);
}
