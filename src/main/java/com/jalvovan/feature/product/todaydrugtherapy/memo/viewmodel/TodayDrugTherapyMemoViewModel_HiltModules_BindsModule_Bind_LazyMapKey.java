/*
 * Gives the memo view model's fully qualified name as the lazy key string for the assisted-factory
 * entry, with keepFieldType referring to the class by type.
 */
package com.jalvovan.feature.product.todaydrugtherapy.memo.viewmodel;

public final class TodayDrugTherapyMemoViewModel_HiltModules_BindsModule_Bind_LazyMapKey {
  public static String lazyClassKeyName = "com.jalvovan.feature.product.todaydrugtherapy.memo.viewmodel.TodayDrugTherapyMemoViewModel";

  static TodayDrugTherapyMemoViewModel keepFieldType;
}
