/*
 * Declares one hook the dependency graph calls to inject a CalculatorDetailActivity.
 */
package com.jalvovan.feature.calculator.detail.view;

public interface CalculatorDetailActivity_GeneratedInjector {
  void injectCalculatorDetailActivity(CalculatorDetailActivity calculatorDetailActivity);
}
