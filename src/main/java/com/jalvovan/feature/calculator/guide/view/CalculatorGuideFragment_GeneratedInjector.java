/*
 * Declares one hook the dependency graph calls to inject a CalculatorGuideFragment.
 */
package com.jalvovan.feature.calculator.guide.view;

public interface CalculatorGuideFragment_GeneratedInjector {
  void injectCalculatorGuideFragment(CalculatorGuideFragment calculatorGuideFragment);
}
