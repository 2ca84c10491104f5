package com.jalvovan.feature.product.applicationbook.marker.activity.viewmodel;

// Holds a field of the key type so the class referenced by the lazy class key stays in use.
public final class ApplicationBookMarkerActivityViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static ApplicationBookMarkerActivityViewModel keepFieldType;

  /**
   * Must equal the view model's fully qualified class name and match the name in the binds key
   * class.
   */
  public static String lazyClassKeyName = "com.jalvovan.feature.product.applicationbook.marker.activity.viewmodel.ApplicationBookMarkerActivityViewModel";
}
