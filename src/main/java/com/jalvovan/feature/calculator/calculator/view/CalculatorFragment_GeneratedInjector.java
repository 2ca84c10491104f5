package com.jalvovan.feature.calculator.calculator.view;

/**
 * Declares one method that takes a CalculatorFragment for injection.
 */
public interface CalculatorFragment_GeneratedInjector {
  void injectCalculatorFragment(CalculatorFragment calculatorFragment);
}
