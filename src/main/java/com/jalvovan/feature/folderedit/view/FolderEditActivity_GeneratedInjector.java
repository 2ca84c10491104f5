/*
 * Declares the single entry point through which a FolderEditActivity instance receives its
 * injected dependencies.
 */
package com.jalvovan.feature.folderedit.view;

public interface FolderEditActivity_GeneratedInjector {
  void injectFolderEditActivity(FolderEditActivity folderEditActivity);
}
