package com.jalvovan.feature.folderedit.viewmodel;

/**
 * Holds the class name used as the lazy class key for {@code FolderEditViewModel}.
 */
public final class FolderEditViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  /**
   * Must equal FolderEditViewModel's fully qualified name, or the lazy key will not match the
   * class.
   */
  public static String lazyClassKeyName =
      "com.jalvovan.feature.folderedit.viewmodel.FolderEditViewModel";

  /**
   * A reference to {@link FolderEditViewModel} that keeps the type alive.
   */
  static FolderEditViewModel keepFieldType;
}
