/*
 * Holds two Dagger modules that register the view model with Hilt's view-model maps under a lazy
 * class key. BindsModule puts the assisted factory into the assisted map, and KeyModule adds the
 * class to the key set.
 */
package com.jalvovan.feature.product.applicationbook.sameeffectdrug.porphyrizationinformation.viewmodel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;
import dagger.hilt.android.internal.lifecycle.HiltViewModelAssistedMap;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;

public final class SameEffectDrugForPorphyrizationInformationViewModel_HiltModules {
  private SameEffectDrugForPorphyrizationInformationViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * The factory is bound as a plain Object, so this map entry holds the factory itself rather
     * than a view model.
     */
    @Binds
    @IntoMap
    @LazyClassKey(SameEffectDrugForPorphyrizationInformationViewModel.class)
    @SuppressWarnings("unused")
    @HiltViewModelAssistedMap
    public abstract Object bind(
        SameEffectDrugForPorphyrizationInformationViewModelFactory someViewModelFactory);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * The value true carries no meaning of its own; only the presence of the key in the set
     * matters.
     */
    @Provides
    @IntoMap
    @LazyClassKey(SameEffectDrugForPorphyrizationInformationViewModel.class)
    @SuppressWarnings("unused")
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
