/*
 * Builds a CalculatorFragmentViewModel from a templateId alone. The factory holds no state, so
 * create hands out one shared instance from a holder class, and get only forwards to newInstance,
 * which calls the constructor.
 */
package com.jalvovan.feature.calculator.calculator.viewmodel;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class CalculatorFragmentViewModel_Factory {
  public CalculatorFragmentViewModel_Factory() {
  }

  public CalculatorFragmentViewModel get(int templateId) {
    return newInstance(templateId);
  }

  public static CalculatorFragmentViewModel_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static CalculatorFragmentViewModel newInstance(int templateId) {
    return new CalculatorFragmentViewModel(templateId);
  }

  private static final class InstanceHolder {
    private static final CalculatorFragmentViewModel_Factory INSTANCE = new CalculatorFragmentViewModel_Factory();
  }
}
