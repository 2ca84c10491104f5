/*
 * Exposes KeyModule.provide as a Factory. get and the static provide both return KeyModule's
 * constant true, and create always returns the same instance.
 */
package com.jalvovan.feature.marker.filter.viewmodel;

import dagger.internal.Factory;

public final class MarkerFilterViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static MarkerFilterViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return MarkerFilterViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The singleton is built only when create first touches this holder, and class initialization
   * makes that happen once.
   */
  private static final class InstanceHolder {
    static final MarkerFilterViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new MarkerFilterViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
