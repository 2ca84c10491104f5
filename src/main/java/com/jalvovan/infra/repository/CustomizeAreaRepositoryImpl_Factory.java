/*
 * Supplies CustomizeAreaRepositoryImpl from a CoroutineScope, a CoroutineContext, a RestApiClient
 * and the M2PlusService. It holds one provider per value, resolves them only when get() is called,
 * then builds the repository through newInstance().
 */
package com.jalvovan.infra.repository;

import com.jalvovan.infra.rest.M2PlusService;
import com.jalvovan.infra.rest.RestApiClient;

import dagger.internal.Factory;
import dagger.internal.Provider;

import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.CoroutineScope;

public final class CustomizeAreaRepositoryImpl_Factory implements Factory<CustomizeAreaRepositoryImpl> {
  /**
   * The scope and the context arrive through separate providers and stay separate arguments;
   * nothing here derives one from the other.
   */
  private final Provider<CoroutineScope> processScopeProvider;

  private final Provider<CoroutineContext> coroutineContextProvider;

  private final Provider<RestApiClient> restApiClientProvider;

  private final Provider<M2PlusService> m2PlusServiceProvider;

  private CustomizeAreaRepositoryImpl_Factory(Provider<CoroutineScope> processScopeProvider,
      Provider<CoroutineContext> coroutineContextProvider,
      Provider<RestApiClient> restApiClientProvider,
      Provider<M2PlusService> m2PlusServiceProvider) {
    this.processScopeProvider = processScopeProvider;
    this.coroutineContextProvider = coroutineContextProvider;
    this.restApiClientProvider = restApiClientProvider;
    this.m2PlusServiceProvider = m2PlusServiceProvider;
  }

  @Override
  public CustomizeAreaRepositoryImpl get() {
    // Each call pulls the four values in this order (scope, context, REST client, service) and
    // returns a new repository. An exception from any provider aborts before construction.
    return newInstance(processScopeProvider.get(), coroutineContextProvider.get(), restApiClientProvider.get(), m2PlusServiceProvider.get());
  }

  public static CustomizeAreaRepositoryImpl_Factory create(
      Provider<CoroutineScope> processScopeProvider,
      Provider<CoroutineContext> coroutineContextProvider,
      Provider<RestApiClient> restApiClientProvider,
      Provider<M2PlusService> m2PlusServiceProvider) {
    return new CustomizeAreaRepositoryImpl_Factory(processScopeProvider, coroutineContextProvider, restApiClientProvider, m2PlusServiceProvider);
  }

  public static CustomizeAreaRepositoryImpl newInstance(CoroutineScope processScope,
      CoroutineContext coroutineContext, RestApiClient restApiClient,
      M2PlusService m2PlusService) {
    // This is a positional call, so its order must track the CustomizeAreaRepositoryImpl
    // constructor.
    return new CustomizeAreaRepositoryImpl(processScope, coroutineContext, restApiClient, m2PlusService);
  }
}
