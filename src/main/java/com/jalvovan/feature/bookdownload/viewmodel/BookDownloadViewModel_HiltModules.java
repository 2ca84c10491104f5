/*
 * Registers BookDownloadViewModel with Hilt's view model maps in two halves. BindsModule puts the
 * factory into the assisted map, and KeyModule puts the same class key into the key set.
 */
package com.jalvovan.feature.bookdownload.viewmodel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;
import dagger.hilt.android.internal.lifecycle.HiltViewModelAssistedMap;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;

public final class BookDownloadViewModel_HiltModules {
  private BookDownloadViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * The factory is bound rather than the view model, because building the view model needs a
     * BookDownloadMode at runtime.
     */
    @Binds
    @IntoMap
    @LazyClassKey(BookDownloadViewModel.class)
    @HiltViewModelAssistedMap
    public abstract Object bind(BookDownloadViewModelFactory factory);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Both modules use the same LazyClassKey, so a change to one key must be made to the other
     * too.
     */
    @Provides
    @IntoMap
    @LazyClassKey(BookDownloadViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
