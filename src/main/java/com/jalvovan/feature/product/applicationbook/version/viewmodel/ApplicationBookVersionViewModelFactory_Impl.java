/*
 * Adapts ApplicationBookVersionViewModel_Factory to the ApplicationBookVersionViewModelFactory
 * interface. create takes only docId and name, and the delegate supplies both repositories. Each
 * of the two static methods wraps one adapter in an InstanceFactory, so that provider returns the
 * same adapter on every get.
 */
package com.jalvovan.feature.product.applicationbook.version.viewmodel;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

/**
 * ApplicationBookVersion 뷰모델 유동 인자 주입용 팩토리 클래스.
 */
public final class ApplicationBookVersionViewModelFactory_Impl implements ApplicationBookVersionViewModelFactory {
  private final ApplicationBookVersionViewModel_Factory delegateFactory;

  ApplicationBookVersionViewModelFactory_Impl(
      ApplicationBookVersionViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  /**
   * Returns a new view model on each call, forwarding docId and name unchanged; no caching happens
   * here.
   */
  @Override
  public ApplicationBookVersionViewModel create(String docId, String name) {
    return delegateFactory.get(docId, name);
  }

  public static Provider<ApplicationBookVersionViewModelFactory> create(
      ApplicationBookVersionViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new ApplicationBookVersionViewModelFactory_Impl(delegateFactory));
  }

  public static dagger.internal.Provider<ApplicationBookVersionViewModelFactory> createFactoryProvider(
      ApplicationBookVersionViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new ApplicationBookVersionViewModelFactory_Impl(delegateFactory));
  }
}
