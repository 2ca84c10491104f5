package com.jalvovan.feature.bookmark.viewmodel;

/**
 * Holds the class name used as the lazy map key.
 */
public final class BookmarkViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static BookmarkViewModel keepFieldType;

  /**
   * Must match BookmarkViewModel's fully qualified name or the lazy key breaks.
   */
  public static String lazyClassKeyName = "com.jalvovan.feature.bookmark.viewmodel.BookmarkViewModel";
}
