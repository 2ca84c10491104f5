package com.jalvovan.feature.calculator.calculator.view;

/**
 * Declares one method that takes a CalculatorActivity for injection.
 */
public interface CalculatorActivity_GeneratedInjector {
  void injectCalculatorActivity(CalculatorActivity calculatorActivity);
}
