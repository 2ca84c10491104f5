/*
 * Exposes KeyModule.provide as a Factory of Boolean. get boxes the constant true that provide
 * forwards from KeyModule.
 */
package com.jalvovan.feature.product.applicationbook.version.viewmodel;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ApplicationBookVersionViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  // Returns one shared instance, since the factory holds no state.
  public static ApplicationBookVersionViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return ApplicationBookVersionViewModel_HiltModules.KeyModule.provide();
  }

  // The holder class delays creating the singleton until create first touches it, through the
  // JVM's lazy class initialization.
  private static final class InstanceHolder {
    static final ApplicationBookVersionViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ApplicationBookVersionViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
