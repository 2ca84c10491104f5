/*
 * Declares the single injection entry point that fills the dependencies of an
 * ApplicationBookCopyrightFragment instance.
 */
package com.jalvovan.feature.product.applicationbook.copyright.view;

public interface ApplicationBookCopyrightFragment_GeneratedInjector {
  void injectApplicationBookCopyrightFragment(
      ApplicationBookCopyrightFragment applicationBookCopyrightFragment);
}
