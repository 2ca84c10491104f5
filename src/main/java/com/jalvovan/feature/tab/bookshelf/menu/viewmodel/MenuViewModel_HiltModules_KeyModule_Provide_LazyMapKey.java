/*
 * Holds MenuViewModel's fully qualified name as the lazy map key used by KeyModule.provide.
 */
package com.jalvovan.feature.tab.bookshelf.menu.viewmodel;

@SuppressWarnings("unused")
public final class MenuViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "com.jalvovan.feature.tab.bookshelf.menu.viewmodel.MenuViewModel";

  static MenuViewModel keepFieldType;
}
