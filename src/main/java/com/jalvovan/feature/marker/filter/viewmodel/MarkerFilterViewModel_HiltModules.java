/*
 * Registers MarkerFilterViewModel in the assisted ViewModel map. BindsModule maps the class key to
 * MarkerFilterViewModelFactory, typed as Object, instead of the ViewModel itself, because the
 * ViewModel needs bookIds when it is created. KeyModule adds the same class key to the key set
 * with the value true.
 */
package com.jalvovan.feature.marker.filter.viewmodel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;
import dagger.hilt.android.internal.lifecycle.HiltViewModelAssistedMap;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;

public final class MarkerFilterViewModel_HiltModules {
  private MarkerFilterViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(MarkerFilterViewModel.class)
    @HiltViewModelAssistedMap
    public abstract Object bind(MarkerFilterViewModelFactory factory);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(MarkerFilterViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
