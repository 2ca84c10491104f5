/*
 * Holds two injection modules that register FolderContentSelectionViewModel under its class key.
 * BindsModule places the assisted factory in the assisted view-model map, so the model is created
 * through that factory with a folder id. KeyModule adds the same class to the key set.
 */
package com.jalvovan.feature.foldermanagement.foldercontentselection.viewmodel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;
import dagger.hilt.android.internal.lifecycle.HiltViewModelAssistedMap;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;

public final class FolderContentSelectionViewModel_HiltModules {
  private FolderContentSelectionViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(FolderContentSelectionViewModel.class)
    @HiltViewModelAssistedMap
    public abstract Object bind(FolderContentSelectionViewModelFactory factory);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(FolderContentSelectionViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // The value only marks presence; the key carries the meaning.
      return true;
    }
  }
}
