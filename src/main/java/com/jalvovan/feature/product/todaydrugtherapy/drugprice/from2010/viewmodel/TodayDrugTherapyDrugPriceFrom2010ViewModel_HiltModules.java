/*
 * Registers the 2010 drug-price view model with Hilt's view-model lookup through two Dagger
 * modules. KeyModule adds the class to the key set, and BindsModule maps the same class key to its
 * assisted factory.
 */
package com.jalvovan.feature.product.todaydrugtherapy.drugprice.from2010.viewmodel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;
import dagger.hilt.android.internal.lifecycle.HiltViewModelAssistedMap;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;

public final class TodayDrugTherapyDrugPriceFrom2010ViewModel_HiltModules {
  private TodayDrugTherapyDrugPriceFrom2010ViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * The true value only marks the class as present in the key set. The lazy class key indexes
     * the entry by the class name.
     */
    @LazyClassKey(TodayDrugTherapyDrugPriceFrom2010ViewModel.class)
    @Provides
    @IntoMap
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
     * Binds the factory, typed as Object, under the view-model key, so creation goes through the
     * factory that takes kind, idx and initialData.
     */
    @Binds
    @IntoMap
    @LazyClassKey(TodayDrugTherapyDrugPriceFrom2010ViewModel.class)
    @HiltViewModelAssistedMap
    public abstract Object bind(
        TodayDrugTherapyDrugPriceFrom2010ViewModelFactory factory);
  }
}
