/*
 * Holds the class name string that serves as the lazy map key for the BindsModule entry.
 */
package com.jalvovan.feature.calculator.detail.viewmodel;

public final class CalculatorDetailFragmentViewModel_HiltModules_BindsModule_Bind_LazyMapKey {
  public static String lazyClassKeyName = "com.jalvovan.feature.calculator.detail.viewmodel.CalculatorDetailFragmentViewModel";

  static CalculatorDetailFragmentViewModel keepFieldType;
}
