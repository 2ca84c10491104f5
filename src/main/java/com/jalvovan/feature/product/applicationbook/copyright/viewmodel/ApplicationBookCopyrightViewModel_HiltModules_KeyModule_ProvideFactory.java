/*
 * Exposes KeyModule.provide() as a Factory<Boolean> backed by one shared instance. create()
 * returns the instance held by the nested holder class, which the JVM initializes on first access.
 * get() returns the boxed result of provide().
 */
package com.jalvovan.feature.product.applicationbook.copyright.viewmodel;

import dagger.internal.Factory;

public final class ApplicationBookCopyrightViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static ApplicationBookCopyrightViewModel_HiltModules_KeyModule_ProvideFactory create(
      ) {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return ApplicationBookCopyrightViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final ApplicationBookCopyrightViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ApplicationBookCopyrightViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
