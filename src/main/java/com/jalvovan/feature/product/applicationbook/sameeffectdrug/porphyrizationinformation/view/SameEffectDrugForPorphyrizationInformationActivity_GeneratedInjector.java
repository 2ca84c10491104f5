/*
 * Declares the single method through which a Hilt component injects fields into a
 * SameEffectDrugForPorphyrizationInformationActivity.
 */
package com.jalvovan.feature.product.applicationbook.sameeffectdrug.porphyrizationinformation.view;

public interface SameEffectDrugForPorphyrizationInformationActivity_GeneratedInjector {
  void injectSameEffectDrugForPorphyrizationInformationActivity(
      SameEffectDrugForPorphyrizationInformationActivity sameEffectDrugForPorphyrizationInformationActivity);
}
