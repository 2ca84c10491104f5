/*
 * Holds MarkerFilterViewModel's full class name as a string, for the lazy key of the key-set
 * entry.
 */
package com.jalvovan.feature.marker.filter.viewmodel;

public final class MarkerFilterViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "com.jalvovan.feature.marker.filter.viewmodel.MarkerFilterViewModel";

  static MarkerFilterViewModel keepFieldType = null;
}
