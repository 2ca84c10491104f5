package com.jalvovan.feature.calculator.calculator.viewmodel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class CalculatorFragmentViewModel_HiltModules {
  private CalculatorFragmentViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(CalculatorFragmentViewModel.class)
    public abstract Object bind(CalculatorFragmentViewModelFactory arg0);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Hilt reads the presence of this true entry as marking the class as a view model.
     */
    @Provides
    @IntoMap
    @LazyClassKey(CalculatorFragmentViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
