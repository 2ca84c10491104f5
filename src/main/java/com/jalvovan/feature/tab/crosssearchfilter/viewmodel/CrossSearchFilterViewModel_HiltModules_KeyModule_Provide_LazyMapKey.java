/*
 * Holds CrossSearchFilterViewModel's fully qualified name as the lazy map key used by
 * KeyModule.provide.
 */
package com.jalvovan.feature.tab.crosssearchfilter.viewmodel;

@SuppressWarnings("unused")
public final class CrossSearchFilterViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "com.jalvovan.feature.tab.crosssearchfilter.viewmodel.CrossSearchFilterViewModel";

  static CrossSearchFilterViewModel keepFieldType;
}
