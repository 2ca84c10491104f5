/*
 * Registers EbookVersionViewModel with Hilt through two maps keyed lazily by its class.
 * BindsModule places EbookVersionViewModelFactory in the assisted map, so each instance takes an
 * id supplied at creation. KeyModule marks the class in the key set with the value true.
 */
package com.jalvovan.feature.product.ebook.version.viewmodel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;
import dagger.hilt.android.internal.lifecycle.HiltViewModelAssistedMap;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;

public final class EbookVersionViewModel_HiltModules {
  private EbookVersionViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(EbookVersionViewModel.class)
    @HiltViewModelAssistedMap
    public abstract Object bind(EbookVersionViewModelFactory factory);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(EbookVersionViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
