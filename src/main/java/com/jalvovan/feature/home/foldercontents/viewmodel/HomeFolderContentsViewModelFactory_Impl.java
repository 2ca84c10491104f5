/*
 * Adapts HomeFolderContentsViewModel_Factory to the HomeFolderContentsViewModelFactory interface
 * by passing the int handle through as the parent id. The two static methods wrap a single adapter
 * in an InstanceFactory, so every get on the returned provider yields that same adapter. They
 * differ only in their declared Provider type.
 */
package com.jalvovan.feature.home.foldercontents.viewmodel;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

public final class HomeFolderContentsViewModelFactory_Impl implements HomeFolderContentsViewModelFactory {
  private final HomeFolderContentsViewModel_Factory delegateFactory;

  HomeFolderContentsViewModelFactory_Impl(HomeFolderContentsViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public HomeFolderContentsViewModel create(int handle) {
    // For example, create(7) returns delegateFactory.get(7), a view model whose parentId is 7.
    return delegateFactory.get(handle);
  }

  public static Provider<HomeFolderContentsViewModelFactory> create(
      HomeFolderContentsViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new HomeFolderContentsViewModelFactory_Impl(delegateFactory));
  }

  public static dagger.internal.Provider<HomeFolderContentsViewModelFactory> createFactoryProvider(
      HomeFolderContentsViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new HomeFolderContentsViewModelFactory_Impl(delegateFactory));
  }
}
