package com.jalvovan.feature.product.applicationbook.marker.activity.viewmodel;

// Holds a field of the key type so the class referenced by the lazy class key stays in use.
public final class ApplicationBookMarkerActivityViewModel_HiltModules_BindsModule_Bind_LazyMapKey {
  static ApplicationBookMarkerActivityViewModel keepFieldType;

  /**
   * Must equal the view model's fully qualified class name exactly, or the lazy key lookup misses.
   */
  public static String lazyClassKeyName = "com.jalvovan.feature.product.applicationbook.marker.activity.viewmodel.ApplicationBookMarkerActivityViewModel";
}
