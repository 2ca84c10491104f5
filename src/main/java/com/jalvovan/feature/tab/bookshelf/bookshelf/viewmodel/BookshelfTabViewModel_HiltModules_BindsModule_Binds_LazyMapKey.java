/*
 * Holds BookshelfTabViewModel's fully qualified class name as a plain string, the lazy class key
 * for BindsModule's map entry.
 */
package com.jalvovan.feature.tab.bookshelf.bookshelf.viewmodel;

public final class BookshelfTabViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "com.jalvovan.feature.tab.bookshelf.bookshelf.viewmodel.BookshelfTabViewModel";

  static BookshelfTabViewModel keepFieldType;
}
