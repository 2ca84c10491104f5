/*
 * Adapts FolderEditViewModel_Factory to the FolderEditViewModelFactory interface, so a caller
 * supplies only a FolderEditMode and the rest still comes from providers. Both static methods wrap
 * one new instance in a constant provider.
 */
package com.jalvovan.feature.folderedit.viewmodel;

import com.jalvovan.feature.common.data.FolderEditMode;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

public final class FolderEditViewModelFactory_Impl implements FolderEditViewModelFactory {
  private final FolderEditViewModel_Factory delegateFactory;

  FolderEditViewModelFactory_Impl(FolderEditViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public FolderEditViewModel create(FolderEditMode mode) {
    // The delegate resolves the repositories and loggers on every call, so only the mode is fixed
    // by the caller.
    return delegateFactory.get(mode);
  }

  public static Provider<FolderEditViewModelFactory> create(
      FolderEditViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new FolderEditViewModelFactory_Impl(delegateFactory));
  }

  /**
   * Same result as create, but typed as Dagger's internal Provider.
   */
  public static dagger.internal.Provider<FolderEditViewModelFactory> createFactoryProvider(
      FolderEditViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new FolderEditViewModelFactory_Impl(delegateFactory));
  }
}
