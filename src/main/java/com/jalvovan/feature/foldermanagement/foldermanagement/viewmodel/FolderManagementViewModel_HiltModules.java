/*
 * Registers FolderManagementViewModel with two modules keyed by its class. BindsModule puts the
 * injected view model itself into the view-model map, with no assisted factory since it needs no
 * call-time arguments. KeyModule adds the class to the key set.
 */
package com.jalvovan.feature.foldermanagement.foldermanagement.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;

public final class FolderManagementViewModel_HiltModules {
  private FolderManagementViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(FolderManagementViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(FolderManagementViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(FolderManagementViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // Only a presence marker; the key carries the meaning.
      return true;
    }
  }
}
