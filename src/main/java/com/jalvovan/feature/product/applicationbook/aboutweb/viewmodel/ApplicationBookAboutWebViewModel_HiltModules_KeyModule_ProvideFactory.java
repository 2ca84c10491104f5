/*
 * Dagger Factory that exposes KeyModule.provide as a Boolean provider for the web view model's key
 * set. create returns one shared instance from a lazily initialised holder class. Both get and the
 * static provide yield KeyModule's value, true.
 */
package com.jalvovan.feature.product.applicationbook.aboutweb.viewmodel;

import dagger.internal.Factory;

public final class ApplicationBookAboutWebViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static ApplicationBookAboutWebViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return ApplicationBookAboutWebViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final ApplicationBookAboutWebViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ApplicationBookAboutWebViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
