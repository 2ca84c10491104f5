/*
 * Adapts GenericcoViewModel_Factory to the GenericcoViewModelFactory interface. The caller's code
 * is passed through, and the delegate supplies the repositories. Both static methods wrap one new
 * adapter in an InstanceFactory, so the returned provider hands out that same adapter on every
 * get.
 */
package com.jalvovan.feature.product.genericco.viewmodel;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

public final class GenericcoViewModelFactory_Impl implements GenericcoViewModelFactory {
  private final GenericcoViewModel_Factory delegateFactory;

  GenericcoViewModelFactory_Impl(GenericcoViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public GenericcoViewModel create(String code) {
    return delegateFactory.get(code);
  }

  public static Provider<GenericcoViewModelFactory> create(
      GenericcoViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new GenericcoViewModelFactory_Impl(delegateFactory));
  }

  /**
   * Builds the same kind of adapter as create, but the provider is typed with Dagger's internal
   * Provider interface.
   */
  public static dagger.internal.Provider<GenericcoViewModelFactory> createFactoryProvider(
      GenericcoViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new GenericcoViewModelFactory_Impl(delegateFactory));
  }
}
