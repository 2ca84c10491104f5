/*
 * Adapts CalculatorGuideViewModel_Factory to the CalculatorGuideViewModelFactory interface.
 * Callers pass a Calculator at runtime, and the delegate builds the view model. Both static
 * methods wrap a new adapter in an InstanceFactory, which returns that same adapter on every get.
 */
package com.jalvovan.feature.calculator.guide.viewmodel;

import com.jalvovan.feature.calculator.common.Calculator;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

public final class CalculatorGuideViewModelFactory_Impl implements CalculatorGuideViewModelFactory {
  private final CalculatorGuideViewModel_Factory delegateFactory;

  CalculatorGuideViewModelFactory_Impl(CalculatorGuideViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public CalculatorGuideViewModel create(Calculator calculator) {
    // Passes the Calculator through unchanged, and each call yields a new view model.
    return delegateFactory.get(calculator);
  }

  public static Provider<CalculatorGuideViewModelFactory> create(
      CalculatorGuideViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new CalculatorGuideViewModelFactory_Impl(delegateFactory));
  }

  /**
   * Gives the same result as create, typed as dagger.internal.Provider.
   */
  public static dagger.internal.Provider<CalculatorGuideViewModelFactory> createFactoryProvider(
      CalculatorGuideViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new CalculatorGuideViewModelFactory_Impl(delegateFactory));
  }
}
