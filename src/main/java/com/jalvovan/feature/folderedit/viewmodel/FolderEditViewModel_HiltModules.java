/*
 * Registers FolderEditViewModel with Hilt's view-model lookup. BindsModule puts the assisted
 * factory into the assisted map under the class key, and KeyModule adds the same key to the key
 * set.
 */
package com.jalvovan.feature.folderedit.viewmodel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;
import dagger.hilt.android.internal.lifecycle.HiltViewModelAssistedMap;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;

public final class FolderEditViewModel_HiltModules {
  private FolderEditViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(FolderEditViewModel.class)
    @HiltViewModelAssistedMap
    public abstract Object bind(FolderEditViewModelFactory factory);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(FolderEditViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
