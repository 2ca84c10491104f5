/*
 * Registers ApplicationBookVersionViewModel in two maps keyed by its class. KeyModule adds the
 * class to the key set, and BindsModule maps it to the assisted factory that builds the view model
 * from docId and name.
 */
package com.jalvovan.feature.product.applicationbook.version.viewmodel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;
import dagger.hilt.android.internal.lifecycle.HiltViewModelAssistedMap;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;

public final class ApplicationBookVersionViewModel_HiltModules {
  private ApplicationBookVersionViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * The value is always true; only the class key's presence in the set carries meaning.
     */
    @Provides
    @IntoMap
    @LazyClassKey(ApplicationBookVersionViewModel.class)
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
     * Exposes the assisted factory as Object so it fits the map's value type.
     */
    @Binds
    @IntoMap
    @LazyClassKey(ApplicationBookVersionViewModel.class)
    @HiltViewModelAssistedMap
    public abstract Object bind(ApplicationBookVersionViewModelFactory factory);
  }
}
