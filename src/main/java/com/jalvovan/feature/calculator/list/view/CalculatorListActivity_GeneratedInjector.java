/*
 * Declares one hook the dependency graph calls to inject a CalculatorListActivity.
 */
package com.jalvovan.feature.calculator.list.view;

public interface CalculatorListActivity_GeneratedInjector {
  void injectCalculatorListActivity(CalculatorListActivity calculatorListActivity);
}
