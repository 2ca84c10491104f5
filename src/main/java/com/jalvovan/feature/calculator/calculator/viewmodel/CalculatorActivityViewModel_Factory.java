/*
 * Builds a CalculatorActivityViewModel from two repository providers plus a templateId that the
 * caller supplies on each call. get fetches both repositories at call time and passes them with
 * the id to newInstance, which only calls the constructor.
 */
package com.jalvovan.feature.calculator.calculator.viewmodel;

import com.jalvovan.domain.repository.AnalyticsRepository;
import com.jalvovan.domain.repository.CalculatorRepository;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class CalculatorActivityViewModel_Factory {
  // Stored as providers so each get asks for current values; whether those are shared instances
  // depends on how they were bound.
  private final Provider<AnalyticsRepository> analyticsRepositoryProvider;

  private final Provider<CalculatorRepository> calculatorRepositoryProvider;

  public CalculatorActivityViewModel_Factory(
      Provider<AnalyticsRepository> analyticsRepositoryProvider,
      Provider<CalculatorRepository> calculatorRepositoryProvider) {
    this.analyticsRepositoryProvider = analyticsRepositoryProvider;
    this.calculatorRepositoryProvider = calculatorRepositoryProvider;
  }

  public CalculatorActivityViewModel get(int templateId) {
    // Analytics is fetched before calculator; for templateId 7, the view model receives both
    // repositories and 7 unchanged.
    return newInstance(analyticsRepositoryProvider.get(), calculatorRepositoryProvider.get(), templateId);
  }

  public static CalculatorActivityViewModel_Factory create(
      Provider<AnalyticsRepository> analyticsRepositoryProvider,
      Provider<CalculatorRepository> calculatorRepositoryProvider) {
    return new CalculatorActivityViewModel_Factory(analyticsRepositoryProvider, calculatorRepositoryProvider);
  }

  public static CalculatorActivityViewModel newInstance(AnalyticsRepository analyticsRepository,
      CalculatorRepository calculatorRepository, int templateId) {
    return new CalculatorActivityViewModel(analyticsRepository, calculatorRepository, templateId);
  }
}
