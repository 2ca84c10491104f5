/*
 * Dagger Factory that exposes KeyModule.provide as a Boolean provider. create returns one shared
 * instance from a lazily initialised holder class. Both get and the static provide return whatever
 * KeyModule.provide returns, which is true.
 */
package com.jalvovan.feature.product.applicationbook.about.viewmodel;

import dagger.internal.Factory;

public final class ApplicationBookAboutViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static ApplicationBookAboutViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return ApplicationBookAboutViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final ApplicationBookAboutViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ApplicationBookAboutViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
