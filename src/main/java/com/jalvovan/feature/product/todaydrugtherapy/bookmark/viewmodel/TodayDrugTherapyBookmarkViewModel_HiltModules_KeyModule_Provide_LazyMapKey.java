/*
 * Holds the class-name key string for the key-module entry; it must stay identical to the
 * binds-module key.
 */
package com.jalvovan.feature.product.todaydrugtherapy.bookmark.viewmodel;

public final class TodayDrugTherapyBookmarkViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "com.jalvovan.feature.product.todaydrugtherapy.bookmark.viewmodel.TodayDrugTherapyBookmarkViewModel";

  static TodayDrugTherapyBookmarkViewModel keepFieldType;
}
