/*
 * Registers IdentificationCodeSearchViewModel with Hilt's view model lookup, with each entry keyed
 * lazily by the view model's class.
 */
package com.jalvovan.feature.product.todaydrugtherapy.identificationcodesearch.viewmodel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;
import dagger.hilt.android.internal.lifecycle.HiltViewModelAssistedMap;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;

public final class IdentificationCodeSearchViewModel_HiltModules {
  private IdentificationCodeSearchViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Puts the assisted factory, not the view model itself, into the assisted map, so Hilt obtains
     * the view model by calling the factory with the runtime from argument.
     */
    @Binds
    @IntoMap
    @LazyClassKey(IdentificationCodeSearchViewModel.class)
    @HiltViewModelAssistedMap
    public abstract Object bind(IdentificationCodeSearchViewModelFactory viewModel);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(IdentificationCodeSearchViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // The value only marks the entry. What makes the view model known to Hilt is the presence of
      // its class key in the key set.
      return true;
    }
  }
}
