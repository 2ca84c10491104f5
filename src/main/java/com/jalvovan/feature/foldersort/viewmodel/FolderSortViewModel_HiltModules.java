/*
 * Registers FolderSortViewModel with Hilt's view-model lookup. BindsModule maps its class key to
 * the injected view model, and KeyModule adds that key to the key set with the value true.
 */
package com.jalvovan.feature.foldersort.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;

public final class FolderSortViewModel_HiltModules {
  private FolderSortViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(FolderSortViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(FolderSortViewModel viewModel);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(FolderSortViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
