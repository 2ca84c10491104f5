/*
 * Holds the view model's fully qualified name as the lazy map key string for the assisted-factory
 * binding. keepFieldType refers to the class by its type.
 */
package com.jalvovan.feature.product.todaydrugtherapy.identificationcodesearch.viewmodel;

public final class IdentificationCodeSearchViewModel_HiltModules_BindsModule_Bind_LazyMapKey {
  public static String lazyClassKeyName = "com.jalvovan.feature.product.todaydrugtherapy.identificationcodesearch.viewmodel.IdentificationCodeSearchViewModel";

  static IdentificationCodeSearchViewModel keepFieldType;
}
