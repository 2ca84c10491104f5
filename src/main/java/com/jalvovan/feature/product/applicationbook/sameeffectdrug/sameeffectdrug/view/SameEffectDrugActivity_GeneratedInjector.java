/*
 * Declares the method a Hilt component uses to inject SameEffectDrugActivity fields.
 */
package com.jalvovan.feature.product.applicationbook.sameeffectdrug.sameeffectdrug.view;

public interface SameEffectDrugActivity_GeneratedInjector {
  void injectSameEffectDrugActivity(SameEffectDrugActivity sameEffectDrugActivity);
}
