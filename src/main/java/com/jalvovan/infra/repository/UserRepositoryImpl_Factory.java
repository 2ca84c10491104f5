/*
 * Builds UserRepositoryImpl instances for Dagger from three providers: an M2PlusService, a
 * SharedPreference and a CoroutineContext. create() stores the providers, and each get() resolves
 * all three and passes them to newInstance(), which calls the repository constructor.
 */
package com.jalvovan.infra.repository;

import com.jalvovan.infra.preference.SharedPreference;
import com.jalvovan.infra.rest.M2PlusService;

import dagger.internal.Factory;
import dagger.internal.Provider;

import kotlin.coroutines.CoroutineContext;

public final class UserRepositoryImpl_Factory implements Factory<UserRepositoryImpl> {
  private final Provider<M2PlusService> m2PlusServiceProvider;

  private final Provider<SharedPreference> sharedPreferenceProvider;

  private final Provider<CoroutineContext> coroutineContextProvider;

  private UserRepositoryImpl_Factory(Provider<M2PlusService> m2PlusServiceProvider,
      Provider<SharedPreference> sharedPreferenceProvider,
      Provider<CoroutineContext> coroutineContextProvider) {
    this.m2PlusServiceProvider = m2PlusServiceProvider;
    this.sharedPreferenceProvider = sharedPreferenceProvider;
    this.coroutineContextProvider = coroutineContextProvider;
  }

  @Override
  public UserRepositoryImpl get() {
    // The providers are queried left to right on every call, so each get() builds a new repository
    // from whatever the providers return at that moment.
    return newInstance(m2PlusServiceProvider.get(), sharedPreferenceProvider.get(), coroutineContextProvider.get());
  }

  public static UserRepositoryImpl_Factory create(
      Provider<M2PlusService> m2PlusServiceProvider,
      Provider<SharedPreference> sharedPreferenceProvider,
      Provider<CoroutineContext> coroutineContextProvider) {
    return new UserRepositoryImpl_Factory(m2PlusServiceProvider, sharedPreferenceProvider, coroutineContextProvider);
  }

  /**
   * Can be called with ready values, bypassing the providers. The argument order must match
   * UserRepositoryImpl's constructor.
   */
  public static UserRepositoryImpl newInstance(M2PlusService m2PlusService,
      SharedPreference sharedPreference, CoroutineContext coroutineContext) {
    return new UserRepositoryImpl(m2PlusService, sharedPreference, coroutineContext);
  }
}
