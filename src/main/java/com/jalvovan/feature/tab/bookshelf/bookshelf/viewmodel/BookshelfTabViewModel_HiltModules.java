/*
 * Registers BookshelfTabViewModel in Hilt's view-model maps through two Dagger modules, both keyed
 * by the BookshelfTabViewModel class. KeyModule adds a true marker to the key set, and BindsModule
 * maps the same key to the instance upcast to ViewModel.
 */
package com.jalvovan.feature.tab.bookshelf.bookshelf.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;

public final class BookshelfTabViewModel_HiltModules {
  private BookshelfTabViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(BookshelfTabViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // Only the entry's class key carries meaning; the value is always true.
      return true;
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(BookshelfTabViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(BookshelfTabViewModel vm);
  }
}
