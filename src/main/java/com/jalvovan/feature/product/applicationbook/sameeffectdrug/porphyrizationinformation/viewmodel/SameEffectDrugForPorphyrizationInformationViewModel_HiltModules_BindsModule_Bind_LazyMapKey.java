/*
 * Holds the view model's fully qualified class name as the lazy key for the BindsModule map entry,
 * and keepFieldType refers to the view-model type itself.
 */
package com.jalvovan.feature.product.applicationbook.sameeffectdrug.porphyrizationinformation.viewmodel;

public final class SameEffectDrugForPorphyrizationInformationViewModel_HiltModules_BindsModule_Bind_LazyMapKey {
  static SameEffectDrugForPorphyrizationInformationViewModel keepFieldType;

  public static String lazyClassKeyName = "com.jalvovan.feature.product.applicationbook.sameeffectdrug.porphyrizationinformation.viewmodel.SameEffectDrugForPorphyrizationInformationViewModel";
}
