/*
 * Holds MarkerViewModel's class name as a lazy map key string, plus a static field typed as
 * MarkerViewModel.
 */
package com.jalvovan.feature.marker.marker.viewmodel;

public final class MarkerViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static MarkerViewModel keepFieldType;

  public static String lazyClassKeyName = "com.jalvovan.feature.marker.marker.viewmodel.MarkerViewModel";
}
