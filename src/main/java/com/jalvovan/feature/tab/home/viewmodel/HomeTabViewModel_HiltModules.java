/*
 * Registers HomeTabViewModel with Hilt's view-model lookup through two modules. BindsModule puts
 * the view model into the ViewModel map under its class key. KeyModule adds that same key, with
 * the value true, to the key set.
 */
package com.jalvovan.feature.tab.home.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;

public final class HomeTabViewModel_HiltModules {
  private HomeTabViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(HomeTabViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(HomeTabViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(HomeTabViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
