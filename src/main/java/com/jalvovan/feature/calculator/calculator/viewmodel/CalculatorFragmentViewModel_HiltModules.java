/*
 * Registers CalculatorFragmentViewModel in Hilt's view model maps under a lazy class key.
 * BindsModule puts CalculatorFragmentViewModelFactory into the assisted map, so the view model is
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
public final class CalculatorFragmentViewModel_HiltModules {
  // Private so the class only serves to group the two nested modules.
  private CalculatorFragmentViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(CalculatorFragmentViewModel.class)
    @HiltViewModelAssistedMap
    public abstract Object bind(CalculatorFragmentViewModelFactory arg0);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(CalculatorFragmentViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
