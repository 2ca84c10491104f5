/*
 * Adapts the assisted factory interface to ApplicationBookAboutViewModel_Factory. Callers pass the
 * title, subtitle and icon resource id, and the delegate supplies the repositories. Both static
 * methods wrap one new adapter in an InstanceFactory, so every get on the returned provider yields
 * that same adapter.
 */
package com.jalvovan.feature.product.applicationbook.about.viewmodel;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

public final class ApplicationBookAboutViewModelFactory_Impl implements ApplicationBookAboutViewModelFactory {
  private final ApplicationBookAboutViewModel_Factory delegateFactory;

  ApplicationBookAboutViewModelFactory_Impl(ApplicationBookAboutViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public ApplicationBookAboutViewModel create(String title, String subtitle, int iconResId) {
    return delegateFactory.get(title, subtitle, iconResId);
  }

  public static Provider<ApplicationBookAboutViewModelFactory> create(
      ApplicationBookAboutViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new ApplicationBookAboutViewModelFactory_Impl(delegateFactory));
  }

  /**
   * Same as create, but typed to Dagger's internal Provider instead of javax.inject.Provider.
   */
  public static dagger.internal.Provider<ApplicationBookAboutViewModelFactory> createFactoryProvider(
      ApplicationBookAboutViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new ApplicationBookAboutViewModelFactory_Impl(delegateFactory));
  }
}
