/*
 * Adapts ApplicationBookCopyrightViewModel_Factory to the ApplicationBookCopyrightViewModelFactory
 * interface. Callers supply id and version when they create a view model, and the delegate
 * supplies the repository. Both static methods wrap one new adapter in an InstanceFactory, which
 * returns that same adapter on every get.
 */
package com.jalvovan.feature.product.applicationbook.copyright.viewmodel;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

public final class ApplicationBookCopyrightViewModelFactory_Impl implements ApplicationBookCopyrightViewModelFactory {
  private final ApplicationBookCopyrightViewModel_Factory delegateFactory;

  ApplicationBookCopyrightViewModelFactory_Impl(
      ApplicationBookCopyrightViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  /**
   * Forwards id and version unchanged to the delegate, so each call builds a new view model.
   */
  @Override
  public ApplicationBookCopyrightViewModel create(String id, String version) {
    return delegateFactory.get(id, version);
  }

  public static Provider<ApplicationBookCopyrightViewModelFactory> create(
      ApplicationBookCopyrightViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new ApplicationBookCopyrightViewModelFactory_Impl(delegateFactory));
  }

  public static dagger.internal.Provider<ApplicationBookCopyrightViewModelFactory> createFactoryProvider(
      ApplicationBookCopyrightViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new ApplicationBookCopyrightViewModelFactory_Impl(delegateFactory));
  }
}
