/*
 * Registers AboutThisApplicationViewModel in two multibound maps keyed by its class. BindsModule
 * maps the key to the view model itself, and KeyModule adds the same key with the value true to a
 * separate key-set map marked by HiltViewModelMap.KeySet.
 */
package com.jalvovan.feature.aboutthisapplication.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;

public final class AboutThisApplicationViewModel_HiltModules {
  private AboutThisApplicationViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(AboutThisApplicationViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(AboutThisApplicationViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(AboutThisApplicationViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // The entry's key records that this view model is registered; its value is fixed at true.
      return true;
    }
  }
}
