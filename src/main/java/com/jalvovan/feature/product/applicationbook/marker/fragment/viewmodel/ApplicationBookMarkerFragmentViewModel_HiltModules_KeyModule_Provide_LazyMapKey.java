/*
 * Names the KeyModule key-set entry as a class-name string, and the typed static field ties that
 * string to the view model class.
 */
package com.jalvovan.feature.product.applicationbook.marker.fragment.viewmodel;

public final class ApplicationBookMarkerFragmentViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "com.jalvovan.feature.product.applicationbook.marker.fragment.viewmodel.ApplicationBookMarkerFragmentViewModel";

  static ApplicationBookMarkerFragmentViewModel keepFieldType;
}
