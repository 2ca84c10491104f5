/*
 * Registers SameEffectDrugViewModel in two maps keyed by its class. KeyModule adds the class to
 * the key set, and BindsModule maps it to the assisted factory that creates the view model.
 */
package com.jalvovan.feature.product.applicationbook.sameeffectdrug.sameeffectdrug.viewmodel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;
import dagger.hilt.android.internal.lifecycle.HiltViewModelAssistedMap;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;

public final class SameEffectDrugViewModel_HiltModules {
  private SameEffectDrugViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * The boolean value is constant true; the map entry exists so the class key is present.
     */
    @Provides
    @IntoMap
    @LazyClassKey(SameEffectDrugViewModel.class)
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
     * Exposes the assisted factory as Object so it fits the map's value type.
     */
    @Binds
    @IntoMap
    @LazyClassKey(SameEffectDrugViewModel.class)
    @HiltViewModelAssistedMap
    public abstract Object bind(SameEffectDrugViewModelFactory factory);
  }
}
