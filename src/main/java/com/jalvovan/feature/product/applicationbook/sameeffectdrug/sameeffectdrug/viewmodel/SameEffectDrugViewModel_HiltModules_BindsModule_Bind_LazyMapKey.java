/*
 * Supplies the view model's fully qualified class name as the string key for BindsModule's lazy
 * map entry.
 */
package com.jalvovan.feature.product.applicationbook.sameeffectdrug.sameeffectdrug.viewmodel;

public final class SameEffectDrugViewModel_HiltModules_BindsModule_Bind_LazyMapKey {
  public static String lazyClassKeyName = "com.jalvovan.feature.product.applicationbook.sameeffectdrug.sameeffectdrug.viewmodel.SameEffectDrugViewModel";

  /**
   * Its declared type names the same class that the string key spells out.
   */
  @SuppressWarnings("unused")
  static SameEffectDrugViewModel keepFieldType;
}
