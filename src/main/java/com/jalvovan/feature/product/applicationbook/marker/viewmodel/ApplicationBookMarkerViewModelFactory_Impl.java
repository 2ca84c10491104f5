/*
 * Adapts ApplicationBookMarkerViewModel_Factory to the ApplicationBookMarkerViewModelFactory
 * interface. The caller supplies only the version, and the delegate supplies both repositories.
 * Both static methods wrap one new adapter in an InstanceFactory, which returns that same adapter
 * on every get.
 */
package com.jalvovan.feature.product.applicationbook.marker.viewmodel;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

public final class ApplicationBookMarkerViewModelFactory_Impl implements ApplicationBookMarkerViewModelFactory {
  private final ApplicationBookMarkerViewModel_Factory delegateFactory;

  ApplicationBookMarkerViewModelFactory_Impl(
      ApplicationBookMarkerViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  /**
   * Forwards version unchanged to the delegate, so each call builds a new view model.
   */
  @Override
  public ApplicationBookMarkerViewModel create(String version) {
    return delegateFactory.get(version);
  }

  public static Provider<ApplicationBookMarkerViewModelFactory> create(
      ApplicationBookMarkerViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new ApplicationBookMarkerViewModelFactory_Impl(delegateFactory));
  }

  public static dagger.internal.Provider<ApplicationBookMarkerViewModelFactory> createFactoryProvider(
      ApplicationBookMarkerViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new ApplicationBookMarkerViewModelFactory_Impl(delegateFactory));
  }
}
