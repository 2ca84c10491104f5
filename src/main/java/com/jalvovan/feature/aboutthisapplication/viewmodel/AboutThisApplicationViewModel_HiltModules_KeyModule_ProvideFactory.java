/*
 * Exposes KeyModule's constant true as a Factory of Boolean, with one shared instance because it
 * holds no state.
 */
package com.jalvovan.feature.aboutthisapplication.viewmodel;

import dagger.internal.Factory;

public final class AboutThisApplicationViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    // Autoboxes the primitive result of provide, which delegates straight to the module method.
    return provide();
  }

  public static AboutThisApplicationViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return AboutThisApplicationViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final AboutThisApplicationViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new AboutThisApplicationViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
