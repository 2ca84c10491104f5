/*
 * Registers AdvancedSettingViewModel with Hilt's view model map in two parts. KeyModule adds the
 * class key to the key set, and BindsModule maps the same key to the view model under the
 * ViewModel type. Both parts must name the same class, or the lookup will not find the binding.
 */
package com.jalvovan.feature.advancedsetting.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;

public final class AdvancedSettingViewModel_HiltModules {
  private AdvancedSettingViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Adds the class key under HiltViewModelMap.KeySet; the method returns true on every call.
     */
    @Provides
    @IntoMap
    @LazyClassKey(AdvancedSettingViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Abstract binding: it makes the instance built elsewhere available as a ViewModel, keyed by
     * the view model's class.
     */
    @Binds
    @IntoMap
    @LazyClassKey(AdvancedSettingViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(AdvancedSettingViewModel vm);
  }
}
