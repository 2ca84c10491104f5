/*
 * Registers ApplicationBookAboutViewModel with Hilt's view model maps through two Dagger modules
 * keyed by the same class. KeyModule adds the class to the key set. BindsModule maps it to
 * ApplicationBookAboutViewModelFactory, so instances are created through the assisted factory.
 */
package com.jalvovan.feature.product.applicationbook.about.viewmodel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;
import dagger.hilt.android.internal.lifecycle.HiltViewModelAssistedMap;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;

public final class ApplicationBookAboutViewModel_HiltModules {
  private ApplicationBookAboutViewModel_HiltModules() {}

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {}

    @Provides
    @IntoMap
    @LazyClassKey(ApplicationBookAboutViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // The value is a marker; only the key's presence matters.
      return true;
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {}

    @Binds
    @IntoMap
    @LazyClassKey(ApplicationBookAboutViewModel.class)
    @HiltViewModelAssistedMap
    public abstract Object bind(ApplicationBookAboutViewModelFactory factory);
  }
}
