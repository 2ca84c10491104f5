/*
 * Holds the same fully qualified class name as the string key for KeyModule's lazy map entry;
 * keepFieldType is declared but never assigned.
 */
package com.jalvovan.feature.home.foldercontents.viewmodel;

public final class HomeFolderContentsViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "com.jalvovan.feature.home.foldercontents.viewmodel.HomeFolderContentsViewModel";

  static HomeFolderContentsViewModel keepFieldType;
}
