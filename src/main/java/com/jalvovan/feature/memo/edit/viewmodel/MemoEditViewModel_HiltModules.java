/*
 * Registers MemoEditViewModel with Hilt's view model maps under a lazily resolved class key.
 * BindsModule puts the assisted factory into the assisted map, so the view model is built through
 * MemoEditViewModelFactory and not directly. KeyModule adds a true entry under the same key to the
 * key set.
 */
package com.jalvovan.feature.memo.edit.viewmodel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;
import dagger.hilt.android.internal.lifecycle.HiltViewModelAssistedMap;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;

public final class MemoEditViewModel_HiltModules {
  private MemoEditViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(MemoEditViewModel.class)
    @HiltViewModelAssistedMap
    public abstract Object bind(MemoEditViewModelFactory factory);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(MemoEditViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
