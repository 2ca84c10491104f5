/*
 * Registers TodayDrugTherapyBookmarkViewModel in Hilt's view-model maps through two Dagger
 * modules, both keyed lazily by the class.
 */
package com.jalvovan.feature.product.todaydrugtherapy.bookmark.viewmodel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;
import dagger.hilt.android.internal.lifecycle.HiltViewModelAssistedMap;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;

public final class TodayDrugTherapyBookmarkViewModel_HiltModules {
  private TodayDrugTherapyBookmarkViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * The true value is never read for data; being present in the key set is what flags the class
     * as a Hilt view model.
     */
    @Provides
    @IntoMap
    @LazyClassKey(TodayDrugTherapyBookmarkViewModel.class)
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
     * Maps the class to its assisted factory, so every instance is built through
     * TodayDrugTherapyBookmarkViewModelFactory with a base date, week and code from the caller.
     */
    @Binds
    @IntoMap
    @LazyClassKey(TodayDrugTherapyBookmarkViewModel.class)
    @HiltViewModelAssistedMap
    public abstract Object bind(TodayDrugTherapyBookmarkViewModelFactory factory);
  }
}
