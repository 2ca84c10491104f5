/*
 * Lets an injection component fill the injected members of a given FolderManagementFragment.
 */
package com.jalvovan.feature.foldermanagement.foldermanagement.view;

public interface FolderManagementFragment_GeneratedInjector {
  void injectFolderManagementFragment(FolderManagementFragment folderManagementFragment);
}
