/*
 * Exposes KeyModule.provide as a Dagger Factory of Boolean. create returns one shared instance
 * kept in a nested holder class, and get delegates to provide, which always returns true.
 */
package com.jalvovan.feature.login.authorize.viewmodel;

import dagger.internal.Factory;

public final class LoginAuthorizeViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static LoginAuthorizeViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return LoginAuthorizeViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The JVM initializes this holder only when it is first accessed, so INSTANCE is created on the
   * first call to create and reused afterwards.
   */
  private static final class InstanceHolder {
    static final LoginAuthorizeViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new LoginAuthorizeViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
