package com.jalvovan.feature.foldermanagement.foldermanagement.viewmodel;

public final class FolderManagementViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  /**
   * Must equal FolderManagementViewModel's fully qualified name and change with any rename.
   */
  public static String lazyClassKeyName = "com.jalvovan.feature.foldermanagement.foldermanagement.viewmodel.FolderManagementViewModel";

  // Typed reference to the class named by lazyClassKeyName.
  static FolderManagementViewModel keepFieldType;
}
