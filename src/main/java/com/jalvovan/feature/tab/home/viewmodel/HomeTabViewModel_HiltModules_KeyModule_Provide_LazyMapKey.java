/*
 * Carries the same class-name key string for the KeyModule's key-set entry.
 */
package com.jalvovan.feature.tab.home.viewmodel;

public final class HomeTabViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static HomeTabViewModel keepFieldType;

  public static String lazyClassKeyName = "com.jalvovan.feature.tab.home.viewmodel.HomeTabViewModel";
}
