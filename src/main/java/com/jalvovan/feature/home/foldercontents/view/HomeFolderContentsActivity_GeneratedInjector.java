/*
 * Declares the one method through which a component fills in a HomeFolderContentsActivity's
 * fields.
 */
package com.jalvovan.feature.home.foldercontents.view;

public interface HomeFolderContentsActivity_GeneratedInjector {
  void injectHomeFolderContentsActivity(HomeFolderContentsActivity HomeFolderContentsActivity);
}
