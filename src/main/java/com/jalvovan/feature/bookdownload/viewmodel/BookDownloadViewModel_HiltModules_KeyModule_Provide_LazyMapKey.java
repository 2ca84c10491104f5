package com.jalvovan.feature.bookdownload.viewmodel;

/**
 * Holds the class name used as the lazy map key.
 */
public final class BookDownloadViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static BookDownloadViewModel keepFieldType;

  /**
   * Must match BookDownloadViewModel's fully qualified name or the lazy key breaks.
   */
  public static String lazyClassKeyName = "com.jalvovan.feature.bookdownload.viewmodel.BookDownloadViewModel";
}
