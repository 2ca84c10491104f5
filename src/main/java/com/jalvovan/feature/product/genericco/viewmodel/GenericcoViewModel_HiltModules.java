package com.jalvovan.feature.product.genericco.viewmodel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class GenericcoViewModel_HiltModules {
  private GenericcoViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * This map entry marks the view model as injectable; the value true carries no information.
     */
    @Provides
    @IntoMap
    @LazyClassKey(GenericcoViewModel.class)
    public static boolean provide() {
      return true;
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Registers the assisted factory under the view model's class key.
     */
    @Binds
    @IntoMap
    @LazyClassKey(GenericcoViewModel.class)
    public abstract Object bind(GenericcoViewModelFactory factory);
  }
}
