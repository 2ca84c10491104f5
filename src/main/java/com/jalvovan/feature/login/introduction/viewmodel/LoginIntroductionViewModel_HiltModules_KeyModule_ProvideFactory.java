/*
 * Exposes KeyModule.provide as a Factory. get and the static provide both return KeyModule's
 * constant true, and create always returns one shared instance.
 */
package com.jalvovan.feature.login.introduction.viewmodel;

import dagger.internal.Factory;

public final class LoginIntroductionViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static LoginIntroductionViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return LoginIntroductionViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The holder class is initialized only when create first reads INSTANCE, and JVM class
   * initialization runs that once, even across threads.
   */
  private static final class InstanceHolder {
    static final LoginIntroductionViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new LoginIntroductionViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
