/*
 * Holds the class name string that serves as the lazy map key for the KeyModule entry, and it
 * matches the BindsModule key.
 */
package com.jalvovan.feature.calculator.detail.viewmodel;

public final class CalculatorDetailFragmentViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "com.jalvovan.feature.calculator.detail.viewmodel.CalculatorDetailFragmentViewModel";

  static CalculatorDetailFragmentViewModel keepFieldType;
}
