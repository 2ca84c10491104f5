/*
 * Implements ApplicationBookMarkerActivityViewModelFactory by forwarding the item ID to
 * ApplicationBookMarkerActivityViewModel_Factory.get, which adds both repositories from its
 * providers and builds the view model. Each static method wraps a new instance in an
 * InstanceFactory that returns that instance on every get. They differ only in the declared
 * Provider type.
 */
package com.jalvovan.feature.product.applicationbook.marker.activity.viewmodel;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

/**
 * Assisted factory implementation that delegates to
 * {@link ApplicationBookMarkerActivityViewModel_Factory}.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class ApplicationBookMarkerActivityViewModelFactory_Impl implements ApplicationBookMarkerActivityViewModelFactory {
  private final ApplicationBookMarkerActivityViewModel_Factory delegateFactory;

  ApplicationBookMarkerActivityViewModelFactory_Impl(
      ApplicationBookMarkerActivityViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public ApplicationBookMarkerActivityViewModel create(String itemId) {
    // The item ID passes through unchanged, null included.
    return delegateFactory.get(itemId);
  }

  public static Provider<ApplicationBookMarkerActivityViewModelFactory> create(
      ApplicationBookMarkerActivityViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new ApplicationBookMarkerActivityViewModelFactory_Impl(delegateFactory));
  }

  public static dagger.internal.Provider<ApplicationBookMarkerActivityViewModelFactory> createFactoryProvider(
      ApplicationBookMarkerActivityViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new ApplicationBookMarkerActivityViewModelFactory_Impl(delegateFactory));
  }
}
