/*
 * Holds the fully qualified view model class name used as the lazy map key for the binds-module
 * entry, plus a field typed with that class.
 */
package com.jalvovan.feature.product.applicationbook.marker.viewmodel;

public final class ApplicationBookMarkerViewModel_HiltModules_BindsModule_Bind_LazyMapKey {
  public static String lazyClassKeyName = "com.jalvovan.feature.product.applicationbook.marker.viewmodel.ApplicationBookMarkerViewModel";

  static ApplicationBookMarkerViewModel keepFieldType;
}
