/*
 * Holds the view model's fully qualified class name used as the lazy map key for BindsModule's
 * binding. keepFieldType gives the name a typed reference to that class.
 */
package com.jalvovan.feature.product.todaydrugtherapy.drugprice.from2013.viewmodel;

public final class TodayDrugTherapyDrugPriceFrom2013ViewModel_HiltModules_BindsModule_Bind_LazyMapKey {
  static TodayDrugTherapyDrugPriceFrom2013ViewModel keepFieldType;

  public static String lazyClassKeyName = "com.jalvovan.feature.product.todaydrugtherapy.drugprice.from2013.viewmodel.TodayDrugTherapyDrugPriceFrom2013ViewModel";
}
