/*
 * Supplies KeyModule's constant true as a Dagger Factory of Boolean. Both get and the static
 * provide return it.
 */
package com.jalvovan.feature.sticky.edit.viewmodel;

import dagger.internal.Factory;

public final class StickyEditViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static StickyEditViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return StickyEditViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * By Java's class initialization rules, the nested holder builds the single instance when create
   * first reads it.
   */
  private static final class InstanceHolder {
    static final StickyEditViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new StickyEditViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
