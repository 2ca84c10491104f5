/*
 * Declares the single entry point through which a FolderSortActivity instance receives its
 * injected dependencies.
 */
package com.jalvovan.feature.foldersort.view;

public interface FolderSortActivity_GeneratedInjector {
  void injectFolderSortActivity(FolderSortActivity folderSortActivity);
}
