/*
 * Registers ApplicationBookAboutWebViewModel in Hilt's view model maps through two modules that
 * share one class key. KeyModule marks the class as present in the key set. BindsModule maps that
 * key to ApplicationBookAboutWebViewModelFactory, so instances come from the assisted factory with
 * title, subtitle and url.
 */
package com.jalvovan.feature.product.applicationbook.aboutweb.viewmodel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;
import dagger.hilt.android.internal.lifecycle.HiltViewModelAssistedMap;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;

public final class ApplicationBookAboutWebViewModel_HiltModules {
  private ApplicationBookAboutWebViewModel_HiltModules() {}

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {}

    @Provides
    @IntoMap
    @LazyClassKey(ApplicationBookAboutWebViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // Only the map key matters; the true value is a marker.
      return true;
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {}

    @Binds
    @IntoMap
    @LazyClassKey(ApplicationBookAboutWebViewModel.class)
    @HiltViewModelAssistedMap
    public abstract Object bind(ApplicationBookAboutWebViewModelFactory factory);
  }
}
