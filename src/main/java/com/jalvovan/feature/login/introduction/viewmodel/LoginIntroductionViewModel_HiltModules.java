/*
 * Registers LoginIntroductionViewModel in the ViewModel maps. BindsModule maps the class key to
 * the constructed ViewModel, and KeyModule puts the same class key into the key set with the value
 * true. Both use lazy class keys, whose names also appear in the LazyMapKey holder classes.
 */
package com.jalvovan.feature.login.introduction.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;

public final class LoginIntroductionViewModel_HiltModules {
  private LoginIntroductionViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(LoginIntroductionViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(LoginIntroductionViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(LoginIntroductionViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
