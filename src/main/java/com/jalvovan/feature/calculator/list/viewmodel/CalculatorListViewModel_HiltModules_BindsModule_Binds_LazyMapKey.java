/*
 * Holds the class name string that serves as the lazy map key for the BindsModule entry.
 */
package com.jalvovan.feature.calculator.list.viewmodel;

public final class CalculatorListViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "com.jalvovan.feature.calculator.list.viewmodel.CalculatorListViewModel";

  static CalculatorListViewModel keepFieldType;
}
