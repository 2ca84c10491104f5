/*
 * Holds the view model's fully qualified class name used as the lazy map key for KeyModule's
 * entry. keepFieldType gives the name a typed reference to that class.
 */
package com.jalvovan.feature.product.todaydrugtherapy.drugprice.from2010.viewmodel;

public final class TodayDrugTherapyDrugPriceFrom2010ViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static TodayDrugTherapyDrugPriceFrom2010ViewModel keepFieldType;

  public static String lazyClassKeyName = "com.jalvovan.feature.product.todaydrugtherapy.drugprice.from2010.viewmodel.TodayDrugTherapyDrugPriceFrom2010ViewModel";
}
