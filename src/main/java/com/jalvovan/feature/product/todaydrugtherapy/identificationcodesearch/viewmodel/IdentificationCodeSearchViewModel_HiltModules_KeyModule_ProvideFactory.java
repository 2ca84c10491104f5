/*
 * Exposes KeyModule.provide as a Factory<Boolean>. Both get and provide delegate to the module,
 * which returns true.
 */
package com.jalvovan.feature.product.todaydrugtherapy.identificationcodesearch.viewmodel;

import dagger.internal.Factory;

public final class IdentificationCodeSearchViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static IdentificationCodeSearchViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // The factory holds no state, so one holder instance is shared by every caller. It is created
    // when the holder class first loads on the first create call.
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return IdentificationCodeSearchViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final IdentificationCodeSearchViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new IdentificationCodeSearchViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
