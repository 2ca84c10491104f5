/*
 * Registers OtherTabViewModel with Hilt's view-model lookup. BindsModule adds it to the ViewModel
 * map under its class key, and KeyModule adds a true entry under the same key to the key-set map.
 */
package com.jalvovan.feature.tab.other.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;

public final class OtherTabViewModel_HiltModules {
  private OtherTabViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(OtherTabViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(OtherTabViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
      private KeyModule() {
      }

      @Provides
      @IntoMap
      @LazyClassKey(OtherTabViewModel.class)
      @HiltViewModelMap.KeySet
      public static boolean provide() {
      // The value is only a marker; the entry's class key is what registers the view model.
      return true;
      }
  }
}
