/*
 * Registers LoginAuthorizeViewModel with Hilt's view-model lookup through two Dagger modules.
 * BindsModule adds the view model binding to a map keyed lazily by its class, and KeyModule puts
 * an entry under the same class key into the key-set map.
 */
package com.jalvovan.feature.login.authorize.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;

public final class LoginAuthorizeViewModel_HiltModules {
  private LoginAuthorizeViewModel_HiltModules() {
  }

  @dagger.Module
  public static abstract class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(LoginAuthorizeViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(LoginAuthorizeViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(LoginAuthorizeViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // The value is constant; the class key on this method is the part the key set uses.
      return true;
    }
  }
}
