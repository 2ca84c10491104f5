/*
 * Registers BookDeleteViewModel in Hilt's view model map. BindsModule maps the class key to the
 * view model, typed as ViewModel. KeyModule adds the same key to a separate key set with the value
 * true.
 */
package com.jalvovan.feature.bookdelete.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;

public final class BookDeleteViewModel_HiltModules {
  private BookDeleteViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @LazyClassKey(BookDeleteViewModel.class)
    @IntoMap
    @HiltViewModelMap
    public abstract ViewModel binds(BookDeleteViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @LazyClassKey(BookDeleteViewModel.class)
    @IntoMap
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // The value is only a marker, because the key set relies on the key's presence.
      return true;
    }
  }
}
