/*
 * Holds the fully qualified view model class name used as the lazy map key for the binding.
 */
package com.jalvovan.feature.bookselect.viewmodel;

public final class BookSelectViewModel_HiltModules_BindsModule_Bind_LazyMapKey {
  static BookSelectViewModel keepFieldType;

  public static String lazyClassKeyName = "com.jalvovan.feature.bookselect.viewmodel.BookSelectViewModel";
}
