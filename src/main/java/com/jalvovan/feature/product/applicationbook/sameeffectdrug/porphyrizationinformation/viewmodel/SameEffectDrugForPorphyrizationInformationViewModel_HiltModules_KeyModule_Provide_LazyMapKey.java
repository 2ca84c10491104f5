/*
 * Holds the view model's fully qualified class name as the lazy key for the KeyModule entry, and
 * keepFieldType refers to the view-model type itself.
 */
package com.jalvovan.feature.product.applicationbook.sameeffectdrug.porphyrizationinformation.viewmodel;

public final class SameEffectDrugForPorphyrizationInformationViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static SameEffectDrugForPorphyrizationInformationViewModel keepFieldType;

  public static String lazyClassKeyName = "com.jalvovan.feature.product.applicationbook.sameeffectdrug.porphyrizationinformation.viewmodel.SameEffectDrugForPorphyrizationInformationViewModel";
}
