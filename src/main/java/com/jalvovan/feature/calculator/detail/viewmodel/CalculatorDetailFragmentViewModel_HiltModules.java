/*
 * Registers CalculatorDetailFragmentViewModel in Hilt's view model maps in two parts. BindsModule
 * puts the assisted factory, not a view model, into the assisted map under the view model's class
 * key, because the view model needs a Calculator at creation. KeyModule adds the same class key to
 * the key set.
 */
package com.jalvovan.feature.calculator.detail.viewmodel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;
import dagger.hilt.android.internal.lifecycle.HiltViewModelAssistedMap;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;

public final class CalculatorDetailFragmentViewModel_HiltModules {
  private CalculatorDetailFragmentViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(CalculatorDetailFragmentViewModel.class)
    @HiltViewModelAssistedMap
    public abstract Object bind(CalculatorDetailFragmentViewModelFactory assistedFactory);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(CalculatorDetailFragmentViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // Only the key is used here, so the value is a constant placeholder.
      return true;
    }
  }
}
