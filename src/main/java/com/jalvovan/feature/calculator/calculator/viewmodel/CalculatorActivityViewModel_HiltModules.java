/*
 * Registers CalculatorActivityViewModel in Hilt's view model maps under a lazy class key.
 * BindsModule puts CalculatorActivityViewModelFactory into the assisted map, so the view model is
 * created through that factory with a caller-given templateId, while KeyModule adds the same key
 * with value true to the key set.
 */
package com.jalvovan.feature.calculator.calculator.viewmodel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;
import dagger.hilt.android.internal.lifecycle.HiltViewModelAssistedMap;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class CalculatorActivityViewModel_HiltModules {
  // Private so the class only serves to group the two nested modules.
  private CalculatorActivityViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(CalculatorActivityViewModel.class)
    @HiltViewModelAssistedMap
    public abstract Object bind(CalculatorActivityViewModelFactory arg0);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(CalculatorActivityViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
