/*
 * Registers BookSelectViewModel in Hilt's view model maps under a lazy class key. BindsModule puts
 * the assisted factory into the assisted map, and KeyModule adds the same class key to the key
 * set.
 */
package com.jalvovan.feature.bookselect.viewmodel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;
import dagger.hilt.android.internal.lifecycle.HiltViewModelAssistedMap;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;

public final class BookSelectViewModel_HiltModules {
  private BookSelectViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(BookSelectViewModel.class)
    @HiltViewModelAssistedMap
    public abstract Object bind(BookSelectViewModelFactory factory);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(BookSelectViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // The value is a fixed true; the key set records only which keys are present.
      return true;
    }
  }
}
