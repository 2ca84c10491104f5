/*
 * Supplies the key-set entry for CalculatorFragmentViewModel as a Factory<Boolean>. get and the
 * static provide both delegate to KeyModule.provide, so the value is always true. create returns
 * one shared instance, built the first time the holder class is touched.
 */
package com.jalvovan.feature.calculator.calculator.viewmodel;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class CalculatorFragmentViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static CalculatorFragmentViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return CalculatorFragmentViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    private static final CalculatorFragmentViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new CalculatorFragmentViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
