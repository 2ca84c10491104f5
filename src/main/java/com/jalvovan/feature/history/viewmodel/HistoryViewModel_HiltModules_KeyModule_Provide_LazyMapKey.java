/*
 * Holds the class name used as the lazy map key for KeyModule's entry, with a field typed
 * HistoryViewModel.
 */
package com.jalvovan.feature.history.viewmodel;

public final class HistoryViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static HistoryViewModel keepFieldType;

  public static String lazyClassKeyName = "com.jalvovan.feature.history.viewmodel.HistoryViewModel";
}
