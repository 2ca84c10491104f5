/*
 * Registers MarkerViewModel with Hilt's view-model maps under a lazy class key. KeyModule adds
 * that key to the key set. BindsModule maps the same key to the concrete MarkerViewModel, exposed
 * as a ViewModel.
 */
package com.jalvovan.feature.marker.marker.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;

public final class MarkerViewModel_HiltModules {
  private MarkerViewModel_HiltModules() {
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(MarkerViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // The value is a constant; the entry's key marks MarkerViewModel as present.
      return true;
    }
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(MarkerViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(MarkerViewModel vm);
  }
}
