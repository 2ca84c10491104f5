/*
 * Supplies KeyModule's constant true as a Dagger Factory. create hands out one shared instance,
 * and both get and provide delegate to KeyModule.provide.
 */
package com.jalvovan.feature.marker.marker.viewmodel;

import dagger.internal.Factory;

public final class MarkerViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static MarkerViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return MarkerViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The JVM initializes INSTANCE only when InstanceHolder is first touched, on the first create
   * call, and does so once, without explicit locking.
   */
  private static final class InstanceHolder {
    static final MarkerViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new MarkerViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
