/*
 * Registers StickyEditViewModel with Hilt through two Dagger modules. BindsModule puts the
 * StickyEditViewModelFactory, not a view model, into the assisted map under the view model's class
 * key, because the view model needs a sticky id and a mode when it is created. KeyModule adds that
 * class key to the key set with true.
 */
package com.jalvovan.feature.sticky.edit.viewmodel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;
import dagger.hilt.android.internal.lifecycle.HiltViewModelAssistedMap;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;

public final class StickyEditViewModel_HiltModules {
  private StickyEditViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(StickyEditViewModel.class)
    @HiltViewModelAssistedMap
    public abstract Object bind(StickyEditViewModelFactory vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(StickyEditViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
