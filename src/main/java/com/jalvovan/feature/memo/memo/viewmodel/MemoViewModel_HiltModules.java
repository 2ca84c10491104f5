/*
 * Registers MemoViewModel with Hilt's view model maps under a lazily resolved class key.
 * BindsModule binds the view model itself into the plain view model map, since it needs no
 * call-site arguments. KeyModule adds a true entry under the same key to the key set.
 */
package com.jalvovan.feature.memo.memo.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;

public final class MemoViewModel_HiltModules {
  private MemoViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(MemoViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(MemoViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(MemoViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
