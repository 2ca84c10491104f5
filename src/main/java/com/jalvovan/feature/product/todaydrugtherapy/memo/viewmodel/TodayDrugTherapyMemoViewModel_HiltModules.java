/*
 * Registers TodayDrugTherapyMemoViewModel with Hilt's view model lookup, pairing an
 * assisted-factory entry with a key-set entry under the same lazy class key.
 */
package com.jalvovan.feature.product.todaydrugtherapy.memo.viewmodel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;
import dagger.hilt.android.internal.lifecycle.HiltViewModelAssistedMap;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;

public final class TodayDrugTherapyMemoViewModel_HiltModules {
  private TodayDrugTherapyMemoViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * The map value is the assisted factory, so Hilt builds the view model through it with the
     * runtime id, memo type and text.
     */
    @Binds
    @IntoMap
    @LazyClassKey(TodayDrugTherapyMemoViewModel.class)
    @HiltViewModelAssistedMap
    public abstract Object bind(TodayDrugTherapyMemoViewModelFactory viewModel);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(TodayDrugTherapyMemoViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // The value only marks the entry. The class key's presence in the key set is what matters.
      return true;
    }
  }
}
