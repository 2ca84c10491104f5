/*
 * Holds CrossSearchFilterViewModel's fully qualified name as the lazy map key used by
 * BindsModule.bind.
 */
package com.jalvovan.feature.tab.crosssearchfilter.viewmodel;

@SuppressWarnings("unused")
public final class CrossSearchFilterViewModel_HiltModules_BindsModule_Bind_LazyMapKey {
  public static String lazyClassKeyName = "com.jalvovan.feature.tab.crosssearchfilter.viewmodel.CrossSearchFilterViewModel";

  static CrossSearchFilterViewModel keepFieldType;
}
