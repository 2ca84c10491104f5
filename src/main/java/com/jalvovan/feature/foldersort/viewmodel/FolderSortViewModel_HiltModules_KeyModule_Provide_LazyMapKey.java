package com.jalvovan.feature.foldersort.viewmodel;

/**
 * Holds the class name used as the lazy class key for {@code FolderSortViewModel}.
 */
public final class FolderSortViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  /**
   * Must equal FolderSortViewModel's fully qualified name, or the lazy key will not match the
   * class.
   */
  public static String lazyClassKeyName =
      "com.jalvovan.feature.foldersort.viewmodel.FolderSortViewModel";

  /**
   * A reference to {@link FolderSortViewModel} that keeps the type alive.
   */
  static FolderSortViewModel keepFieldType;
}
