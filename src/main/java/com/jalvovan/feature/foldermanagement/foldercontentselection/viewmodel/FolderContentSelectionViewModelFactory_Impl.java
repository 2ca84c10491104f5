/*
 * Adapts FolderContentSelectionViewModel_Factory to the FolderContentSelectionViewModelFactory
 * interface, so callers pass the folder id at creation while the repository comes from injection.
 * create(folderId) forwards to the delegate's get, and the two static methods wrap one new
 * instance in a provider.
 */
package com.jalvovan.feature.foldermanagement.foldercontentselection.viewmodel;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

public final class FolderContentSelectionViewModelFactory_Impl implements FolderContentSelectionViewModelFactory {
  private final FolderContentSelectionViewModel_Factory delegateFactory;

  FolderContentSelectionViewModelFactory_Impl(
      FolderContentSelectionViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public FolderContentSelectionViewModel create(int folderId) {
    return delegateFactory.get(folderId);
  }

  public static Provider<FolderContentSelectionViewModelFactory> create(
      FolderContentSelectionViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new FolderContentSelectionViewModelFactory_Impl(delegateFactory));
  }

  /**
   * Same as create(delegateFactory) but typed as dagger.internal.Provider; each call builds a new
   * wrapper.
   */
  public static dagger.internal.Provider<FolderContentSelectionViewModelFactory> createFactoryProvider(
      FolderContentSelectionViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new FolderContentSelectionViewModelFactory_Impl(delegateFactory));
  }
}
