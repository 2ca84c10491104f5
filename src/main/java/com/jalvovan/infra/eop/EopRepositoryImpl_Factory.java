/*
 * Builds EopRepositoryImpl by constructor injection. get() fetches a SharedPreference, an
 * OkHttpClient and the user-agent String from their providers and passes them, in that order, to
 * the repository constructor. There is no null check here, because a constructor call cannot yield
 * null, unlike the module-method factories.
 */
package com.jalvovan.infra.eop;

import com.jalvovan.infra.preference.SharedPreference;

import dagger.internal.Factory;
import dagger.internal.Provider;

import okhttp3.OkHttpClient;

public final class EopRepositoryImpl_Factory implements Factory<EopRepositoryImpl> {
  private final Provider<SharedPreference> sharedPreferenceProvider;

  private final Provider<OkHttpClient> okHttpClientProvider;

  private final Provider<String> userAgentProvider;

  private EopRepositoryImpl_Factory(Provider<SharedPreference> sharedPreferenceProvider,
      Provider<OkHttpClient> okHttpClientProvider, Provider<String> userAgentProvider) {
    this.sharedPreferenceProvider = sharedPreferenceProvider;
    this.okHttpClientProvider = okHttpClientProvider;
    this.userAgentProvider = userAgentProvider;
  }

  @Override
  public EopRepositoryImpl get() {
    // A new EopRepositoryImpl is built on every call. Any reuse across injection sites must come
    // from scoping in the component, not from this factory.
    return newInstance(sharedPreferenceProvider.get(), okHttpClientProvider.get(), userAgentProvider.get());
  }

  public static EopRepositoryImpl_Factory create(Provider<SharedPreference> sharedPreferenceProvider,
      Provider<OkHttpClient> okHttpClientProvider, Provider<String> userAgentProvider) {
    return new EopRepositoryImpl_Factory(sharedPreferenceProvider, okHttpClientProvider, userAgentProvider);
  }

  /**
   * Lets code that already holds the three dependencies build the repository without going through
   * providers.
   */
  public static EopRepositoryImpl newInstance(SharedPreference sharedPreference,
      OkHttpClient okHttpClient, String userAgent) {
    return new EopRepositoryImpl(sharedPreference, okHttpClient, userAgent);
  }
}
