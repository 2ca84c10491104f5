/*
 * Declares the single hook through which the dependency graph injects fields into
 * IdentificationCodeSearchActivity.
 */
package com.jalvovan.feature.product.todaydrugtherapy.identificationcodesearch.view;

public interface IdentificationCodeSearchActivity_GeneratedInjector {
  void injectIdentificationCodeSearchActivity(IdentificationCodeSearchActivity identificationCodeSearchActivity);
}
