/*
 * Registers CalculatorListViewModel in Hilt's view model maps. BindsModule binds the injected view
 * model itself as a ViewModel under its class key, because it needs no runtime argument. KeyModule
 * adds the same key to the key set.
 */
package com.jalvovan.feature.calculator.list.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;

public final class CalculatorListViewModel_HiltModules {
  private CalculatorListViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(CalculatorListViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(CalculatorListViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(CalculatorListViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // Only the key is used here, so the value is a constant placeholder.
      return true;
    }
  }
}
