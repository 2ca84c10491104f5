/*
 * Registers ApplicationBookMarkerFragmentViewModel with Hilt's view model lookup in two halves.
 * BindsModule maps the class key to the view model instance, and KeyModule records the same key in
 * a key set. The outer class only groups the two modules and cannot be instantiated.
 */
package com.jalvovan.feature.product.applicationbook.marker.fragment.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;

public final class ApplicationBookMarkerFragmentViewModel_HiltModules {
  private ApplicationBookMarkerFragmentViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(ApplicationBookMarkerFragmentViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(ApplicationBookMarkerFragmentViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * The true value only marks that the key is present; the key set itself is what matters.
     */
    @Provides
    @IntoMap
    @LazyClassKey(ApplicationBookMarkerFragmentViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
