/*
 * Holds the view model's class name as the Binds map key, plus a field that keeps the type
 * referenced.
 */
package com.jalvovan.feature.bookdelete.viewmodel;

public final class BookDeleteViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "com.jalvovan.feature.bookdelete.viewmodel.BookDeleteViewModel";

  static BookDeleteViewModel keepFieldType;
}
