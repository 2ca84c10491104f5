/*
 * Registers CrossSearchFilterViewModel with Hilt under its class key. BindsModule puts the
 * CrossSearchFilterViewModelFactory, not a view model, into the assisted map, because the view
 * model needs a book list when it is made. KeyModule adds the same key to the key set with the
 * value true.
 */
package com.jalvovan.feature.tab.crosssearchfilter.viewmodel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;
import dagger.hilt.android.internal.lifecycle.HiltViewModelAssistedMap;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;

public final class CrossSearchFilterViewModel_HiltModules {
  private CrossSearchFilterViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(CrossSearchFilterViewModel.class)
    @HiltViewModelAssistedMap
    public abstract Object bind(
        CrossSearchFilterViewModelFactory viewModelFactory);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(CrossSearchFilterViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
