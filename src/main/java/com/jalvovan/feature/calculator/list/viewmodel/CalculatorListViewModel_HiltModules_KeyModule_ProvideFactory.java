/*
 * Supplies the constant true from KeyModule.provide as a Boolean Factory for the key-set entry. It
 * holds no state, so create returns one lazily built shared instance.
 */
package com.jalvovan.feature.calculator.list.viewmodel;

import dagger.internal.Factory;

public final class CalculatorListViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    // Boxes the primitive result of provide into a Boolean.
    return provide();
  }

  public static CalculatorListViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return CalculatorListViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final CalculatorListViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new CalculatorListViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
