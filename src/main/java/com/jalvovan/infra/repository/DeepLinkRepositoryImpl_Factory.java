/*
 * Supplies DeepLinkRepositoryImpl from an AppsFlyerClient and a CoroutineScope. create() stores
 * the two providers, and get() resolves both on each call before newInstance() builds the
 * repository.
 */
package com.jalvovan.infra.repository;

import com.jalvovan.infra.appsflyer.AppsFlyerClient;

import dagger.internal.Factory;
import dagger.internal.Provider;

import kotlinx.coroutines.CoroutineScope;

public final class DeepLinkRepositoryImpl_Factory implements Factory<DeepLinkRepositoryImpl> {
  private final Provider<AppsFlyerClient> appsFlyerClientProvider;

  private final Provider<CoroutineScope> coroutineScopeProvider;

  private DeepLinkRepositoryImpl_Factory(Provider<AppsFlyerClient> appsFlyerClientProvider,
      Provider<CoroutineScope> coroutineScopeProvider) {
    this.appsFlyerClientProvider = appsFlyerClientProvider;
    this.coroutineScopeProvider = coroutineScopeProvider;
  }

  @Override
  public DeepLinkRepositoryImpl get() {
    // The client is requested before the scope, and every call constructs a fresh repository
    // rather than reusing a cached one.
    return newInstance(appsFlyerClientProvider.get(), coroutineScopeProvider.get());
  }

  public static DeepLinkRepositoryImpl_Factory create(
      Provider<AppsFlyerClient> appsFlyerClientProvider,
      Provider<CoroutineScope> coroutineScopeProvider) {
    return new DeepLinkRepositoryImpl_Factory(appsFlyerClientProvider, coroutineScopeProvider);
  }

  public static DeepLinkRepositoryImpl newInstance(AppsFlyerClient appsFlyerClient,
      CoroutineScope coroutineScope) {
    return new DeepLinkRepositoryImpl(appsFlyerClient, coroutineScope);
  }
}
