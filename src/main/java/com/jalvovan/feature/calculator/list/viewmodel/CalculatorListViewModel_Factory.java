/*
 * Builds CalculatorListViewModel objects with a CalculatorTopEopLogger taken from a provider. This
 * factory takes no runtime argument, so it is a plain Factory. It keeps a provider, so create
 * returns a new factory on each call rather than a shared instance.
 */
package com.jalvovan.feature.calculator.list.viewmodel;

import com.jalvovan.domain.eop.logger.CalculatorTopEopLogger;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class CalculatorListViewModel_Factory implements Factory<CalculatorListViewModel> {
  private final Provider<CalculatorTopEopLogger> calculatorTopEopLoggerProvider;

  private CalculatorListViewModel_Factory(
      Provider<CalculatorTopEopLogger> calculatorTopEopLoggerProvider) {
    this.calculatorTopEopLoggerProvider = calculatorTopEopLoggerProvider;
  }

  @Override
  public CalculatorListViewModel get() {
    // Asks the provider for a logger on each get, so the logger's binding decides whether view
    // models share one logger.
    return newInstance(calculatorTopEopLoggerProvider.get());
  }

  public static CalculatorListViewModel_Factory create(
      Provider<CalculatorTopEopLogger> calculatorTopEopLoggerProvider) {
    return new CalculatorListViewModel_Factory(calculatorTopEopLoggerProvider);
  }

  public static CalculatorListViewModel newInstance(CalculatorTopEopLogger calculatorTopEopLogger) {
    return new CalculatorListViewModel(calculatorTopEopLogger);
  }
}
