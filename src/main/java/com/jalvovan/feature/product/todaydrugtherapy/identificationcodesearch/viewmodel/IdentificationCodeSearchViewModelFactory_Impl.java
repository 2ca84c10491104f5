/*
 * Adapts the assisted factory interface to IdentificationCodeSearchViewModel_Factory. create(from)
 * forwards the runtime string, and the delegate supplies the repositories.
 */
package com.jalvovan.feature.product.todaydrugtherapy.identificationcodesearch.viewmodel;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

public final class IdentificationCodeSearchViewModelFactory_Impl implements IdentificationCodeSearchViewModelFactory {
  private final IdentificationCodeSearchViewModel_Factory delegateFactory;

  IdentificationCodeSearchViewModelFactory_Impl(
      IdentificationCodeSearchViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public IdentificationCodeSearchViewModel create(String from) {
    // from is passed through unchanged, and the delegate pulls both repositories from its
    // providers at the moment of this call.
    return delegateFactory.get(from);
  }

  public static Provider<IdentificationCodeSearchViewModelFactory> create(
      IdentificationCodeSearchViewModel_Factory delegateFactory) {
    // Both static creators wrap one new instance in an InstanceFactory, so every get() on the
    // returned provider yields that same factory object.
    return InstanceFactory.create(new IdentificationCodeSearchViewModelFactory_Impl(delegateFactory));
  }

  public static dagger.internal.Provider<IdentificationCodeSearchViewModelFactory> createFactoryProvider(
      IdentificationCodeSearchViewModel_Factory delegateFactory) {
    // Same as create, except that it returns Dagger's own Provider type instead of
    // javax.inject.Provider.
    return InstanceFactory.create(new IdentificationCodeSearchViewModelFactory_Impl(delegateFactory));
  }
}
