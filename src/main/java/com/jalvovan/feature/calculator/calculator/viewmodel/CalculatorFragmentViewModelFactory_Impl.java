/*
 * Implements CalculatorFragmentViewModelFactory by forwarding each create(templateId) call to a
 * CalculatorFragmentViewModel_Factory, which builds the view model from the given templateId. Both
 * static methods wrap one new instance in an InstanceFactory, so every get on the returned
 * provider yields that same object.
 */
package com.jalvovan.feature.calculator.calculator.viewmodel;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class CalculatorFragmentViewModelFactory_Impl implements CalculatorFragmentViewModelFactory {
  private final CalculatorFragmentViewModel_Factory delegateFactory;

  CalculatorFragmentViewModelFactory_Impl(CalculatorFragmentViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public CalculatorFragmentViewModel create(int templateId) {
    return delegateFactory.get(templateId);
  }

  public static Provider<CalculatorFragmentViewModelFactory> create(
      CalculatorFragmentViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new CalculatorFragmentViewModelFactory_Impl(delegateFactory));
  }

  // Same as create above, but returns the dagger.internal.Provider type.
  public static dagger.internal.Provider<CalculatorFragmentViewModelFactory> createFactoryProvider(
      CalculatorFragmentViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new CalculatorFragmentViewModelFactory_Impl(delegateFactory));
  }
}
