/*
 * Registers SearchTargetSettingViewModel with Hilt's view model lookup. BindsModule maps its class
 * key to the view model, and KeyModule adds the same key to a key set. The outer class only groups
 * the two modules and cannot be instantiated.
 */
package com.jalvovan.feature.searchtargetsetting.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;

public final class SearchTargetSettingViewModel_HiltModules {
  private SearchTargetSettingViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(SearchTargetSettingViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(SearchTargetSettingViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Only the key's presence matters; the value is fixed at true.
     */
    @Provides
    @IntoMap
    @LazyClassKey(SearchTargetSettingViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
