/*
 * Registers CustomizeAreaModalViewModel with Hilt's view-model lookup under a lazy class key, in
 * two maps. BindsModule puts the assisted factory into the assisted-factory map. KeyModule adds
 * the same key to the set of known view-model keys.
 */
package com.jalvovan.feature.customizeareamodal.viewmodel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;
import dagger.hilt.android.internal.lifecycle.HiltViewModelAssistedMap;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;

public final class CustomizeAreaModalViewModel_HiltModules {
  private CustomizeAreaModalViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(CustomizeAreaModalViewModel.class)
    @HiltViewModelAssistedMap
    public abstract Object bind(CustomizeAreaModalViewModelFactory factory);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(CustomizeAreaModalViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // The boolean only marks the entry; what counts is that the key is present in the map.
      return true;
    }
  }
}
