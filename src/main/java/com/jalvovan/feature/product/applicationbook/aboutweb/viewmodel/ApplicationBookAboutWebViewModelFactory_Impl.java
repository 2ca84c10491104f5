/*
 * Adapts the assisted factory interface for ApplicationBookAboutWebViewModel to
 * ApplicationBookAboutWebViewModel_Factory, passing title, subtitle and url straight through. Each
 * static method wraps one new adapter in an InstanceFactory, so every get on the returned provider
 * yields that same adapter.
 */
package com.jalvovan.feature.product.applicationbook.aboutweb.viewmodel;

import android.net.Uri;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

public final class ApplicationBookAboutWebViewModelFactory_Impl implements ApplicationBookAboutWebViewModelFactory {
  private final ApplicationBookAboutWebViewModel_Factory delegateFactory;

  ApplicationBookAboutWebViewModelFactory_Impl(
      ApplicationBookAboutWebViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public ApplicationBookAboutWebViewModel create(String title, String subtitle, Uri url) {
    // The url is an android.net.Uri and reaches the view model unchanged.
    return delegateFactory.get(title, subtitle, url);
  }

  public static Provider<ApplicationBookAboutWebViewModelFactory> create(
      ApplicationBookAboutWebViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new ApplicationBookAboutWebViewModelFactory_Impl(delegateFactory));
  }

  public static dagger.internal.Provider<ApplicationBookAboutWebViewModelFactory> createFactoryProvider(
      ApplicationBookAboutWebViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new ApplicationBookAboutWebViewModelFactory_Impl(delegateFactory));
  }
}
