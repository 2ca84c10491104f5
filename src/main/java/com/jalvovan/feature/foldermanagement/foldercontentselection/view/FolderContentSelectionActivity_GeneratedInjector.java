/*
 * Lets an injection component fill the injected members of a given FolderContentSelectionActivity.
 */
package com.jalvovan.feature.foldermanagement.foldercontentselection.view;

public interface FolderContentSelectionActivity_GeneratedInjector {
  void injectFolderContentSelectionActivity(
      FolderContentSelectionActivity folderContentSelectionActivity);
}
