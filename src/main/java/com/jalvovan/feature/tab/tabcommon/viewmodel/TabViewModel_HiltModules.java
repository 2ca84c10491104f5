/*
 * Registers TabViewModel with Hilt's view-model lookup through two Dagger modules: one puts the
 * instance into the ViewModel map, the other records its class key in a key set.
 */
package com.jalvovan.feature.tab.tabcommon.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;

public final class TabViewModel_HiltModules {
  private TabViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * The lazy class key is the view model's class name, matching lazyClassKeyName in the
     * companion key classes.
     */
    @Binds
    @IntoMap
    @LazyClassKey(TabViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(TabViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(TabViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // A constant marker; only the presence of TabViewModel's key in the set matters.
      return true;
    }
  }
}
