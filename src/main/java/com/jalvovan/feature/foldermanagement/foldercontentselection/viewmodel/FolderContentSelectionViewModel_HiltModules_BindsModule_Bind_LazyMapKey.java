package com.jalvovan.feature.foldermanagement.foldercontentselection.viewmodel;

public final class FolderContentSelectionViewModel_HiltModules_BindsModule_Bind_LazyMapKey {
  /**
   * Must equal FolderContentSelectionViewModel's fully qualified name and change with any rename.
   */
  public static String lazyClassKeyName = "com.jalvovan.feature.foldermanagement.foldercontentselection.viewmodel.FolderContentSelectionViewModel";

  // Typed reference to the class named by lazyClassKeyName.
  static FolderContentSelectionViewModel keepFieldType;
}
