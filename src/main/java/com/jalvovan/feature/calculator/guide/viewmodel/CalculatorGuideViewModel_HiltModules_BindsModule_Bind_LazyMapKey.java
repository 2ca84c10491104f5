/*
 * Holds the class name string that serves as the lazy map key for the BindsModule entry.
 */
package com.jalvovan.feature.calculator.guide.viewmodel;

public final class CalculatorGuideViewModel_HiltModules_BindsModule_Bind_LazyMapKey {
  public static String lazyClassKeyName = "com.jalvovan.feature.calculator.guide.viewmodel.CalculatorGuideViewModel";

  static CalculatorGuideViewModel keepFieldType;
}
