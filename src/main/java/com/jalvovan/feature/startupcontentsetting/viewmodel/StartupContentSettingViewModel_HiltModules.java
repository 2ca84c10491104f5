/*
 * Registers StartupContentSettingViewModel in Hilt's view model maps, keyed lazily by its class.
 * BindsModule puts the instance into the view model map, and KeyModule puts true under the same
 * key into the key set. Private constructors keep every holder from being instantiated.
 */
package com.jalvovan.feature.startupcontentsetting.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;

public final class StartupContentSettingViewModel_HiltModules {
  private StartupContentSettingViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(StartupContentSettingViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(StartupContentSettingViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(StartupContentSettingViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
