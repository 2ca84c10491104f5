/*
 * Registers GenericcoViewModel in Hilt's view-model maps through two Dagger modules, both keyed
 * lazily by the class.
 */
package com.jalvovan.feature.product.genericco.viewmodel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;
import dagger.hilt.android.internal.lifecycle.HiltViewModelAssistedMap;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;

public final class GenericcoViewModel_HiltModules {
  private GenericcoViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * The boolean carries no data; the entry's presence in the key set is what marks the class as
     * a Hilt view model.
     */
    @Provides
    @IntoMap
    @LazyClassKey(GenericcoViewModel.class)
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
     * Maps the class to its assisted factory, so each construction goes through
     * GenericcoViewModelFactory with a code supplied by the caller.
     */
    @Binds
    @IntoMap
    @LazyClassKey(GenericcoViewModel.class)
    @HiltViewModelAssistedMap
    public abstract Object bind(GenericcoViewModelFactory factory);
  }
}
