/*
 * Supplies KeyModule's true marker through a Factory and shares one instance of that Factory.
 */
package com.jalvovan.feature.tab.other.viewmodel;

import dagger.internal.Factory;

public final class OtherTabViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static OtherTabViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return OtherTabViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The holder class is initialized, and INSTANCE created, only on the first create call; later
   * calls return that same object.
   */
  private static final class InstanceHolder {
    static final OtherTabViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new OtherTabViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
