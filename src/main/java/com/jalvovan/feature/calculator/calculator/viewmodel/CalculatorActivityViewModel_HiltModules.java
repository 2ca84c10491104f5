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
public final class CalculatorActivityViewModel_HiltModules {
  private CalculatorActivityViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(CalculatorActivityViewModel.class)
    public abstract Object bind(CalculatorActivityViewModelFactory arg0);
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
    @LazyClassKey(CalculatorActivityViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
