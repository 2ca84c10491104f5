/*
 * Declares one hook the dependency graph calls to inject a CalculatorDetailFragment.
 */
package com.jalvovan.feature.calculator.detail.view;

public interface CalculatorDetailFragment_GeneratedInjector {
  void injectCalculatorDetailFragment(CalculatorDetailFragment calculatorDetailFragment);
}
