/*
 * Adapts CalculatorDetailFragmentViewModel_Factory to the CalculatorDetailFragmentViewModelFactory
 * interface. A caller that has a Calculator only at runtime asks this adapter for a view model,
 * and the delegate builds it. Both static methods wrap a new adapter in an InstanceFactory, which
 * returns that same adapter on every get.
 */
package com.jalvovan.feature.calculator.detail.viewmodel;

import com.jalvovan.feature.calculator.common.Calculator;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

public final class CalculatorDetailFragmentViewModelFactory_Impl implements CalculatorDetailFragmentViewModelFactory {
  private final CalculatorDetailFragmentViewModel_Factory delegateFactory;

  CalculatorDetailFragmentViewModelFactory_Impl(
      CalculatorDetailFragmentViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public CalculatorDetailFragmentViewModel create(Calculator calculator) {
    // Passes the runtime Calculator through unchanged, and the delegate builds a new view model on
    // each call.
    return delegateFactory.get(calculator);
  }

  public static Provider<CalculatorDetailFragmentViewModelFactory> create(
      CalculatorDetailFragmentViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new CalculatorDetailFragmentViewModelFactory_Impl(delegateFactory));
  }

  /**
   * Gives the same result as create, typed as dagger.internal.Provider rather than
   * javax.inject.Provider.
   */
  public static dagger.internal.Provider<CalculatorDetailFragmentViewModelFactory> createFactoryProvider(
      CalculatorDetailFragmentViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new CalculatorDetailFragmentViewModelFactory_Impl(delegateFactory));
  }
}
