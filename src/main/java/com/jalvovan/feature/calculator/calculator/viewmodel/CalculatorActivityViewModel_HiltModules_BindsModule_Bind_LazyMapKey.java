/*
 * Holds the fully qualified view model class name used as the lazy map key, with an unused field
 * of the view model type that keeps the type referenced.
 */
package com.jalvovan.feature.calculator.calculator.viewmodel;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class CalculatorActivityViewModel_HiltModules_BindsModule_Bind_LazyMapKey {
  @SuppressWarnings("unused")
  static CalculatorActivityViewModel keepFieldType;

  public static String lazyClassKeyName = "com.jalvovan.feature.calculator.calculator.viewmodel.CalculatorActivityViewModel";
}
