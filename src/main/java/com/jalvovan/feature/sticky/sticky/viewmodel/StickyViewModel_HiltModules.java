/*
 * Registers StickyViewModel in Hilt's view-model maps through two Dagger modules, both keyed by
 * the StickyViewModel class. KeyModule adds a true marker to the key set, and BindsModule maps the
 * same key to the instance upcast to ViewModel.
 */
package com.jalvovan.feature.sticky.sticky.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;

public final class StickyViewModel_HiltModules {
  private StickyViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(StickyViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // The boolean holds no data of its own; the entry's class key is what marks StickyViewModel.
      return true;
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(StickyViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(StickyViewModel vm);
  }
}
