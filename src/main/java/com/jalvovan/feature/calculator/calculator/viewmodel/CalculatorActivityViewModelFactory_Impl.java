/*
 * Implements CalculatorActivityViewModelFactory by forwarding each create(templateId) call to a
 * CalculatorActivityViewModel_Factory, which builds the view model with its repositories and the
 * given templateId. Both static methods wrap one new instance in an InstanceFactory, so every get
 * on the returned provider yields that same object.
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
public final class CalculatorActivityViewModelFactory_Impl implements CalculatorActivityViewModelFactory {
  private final CalculatorActivityViewModel_Factory delegateFactory;

  CalculatorActivityViewModelFactory_Impl(CalculatorActivityViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public CalculatorActivityViewModel create(int templateId) {
    return delegateFactory.get(templateId);
  }

  public static Provider<CalculatorActivityViewModelFactory> create(
      CalculatorActivityViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new CalculatorActivityViewModelFactory_Impl(delegateFactory));
  }

  // Same as create above, but returns the dagger.internal.Provider type.
  public static dagger.internal.Provider<CalculatorActivityViewModelFactory> createFactoryProvider(
      CalculatorActivityViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new CalculatorActivityViewModelFactory_Impl(delegateFactory));
  }
}
