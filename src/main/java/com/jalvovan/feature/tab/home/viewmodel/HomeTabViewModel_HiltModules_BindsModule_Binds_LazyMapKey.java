/*
 * Holds the class-name string used as this view model's lazy map key.
 */
package com.jalvovan.feature.tab.home.viewmodel;

public final class HomeTabViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static HomeTabViewModel keepFieldType;

  public static String lazyClassKeyName = "com.jalvovan.feature.tab.home.viewmodel.HomeTabViewModel";
}
