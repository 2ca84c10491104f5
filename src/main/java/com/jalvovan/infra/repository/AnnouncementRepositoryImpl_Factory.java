/*
 * Builds AnnouncementRepositoryImpl from a Context, SharedPreference, the M2PlusService REST
 * interface, a RemoteConfigClient, and a coroutine scope and context. The constructor only stores
 * the six providers. Each get() queries every provider once and passes the results to the
 * repository constructor in a fixed order. Nothing is cached, so each get() returns a new
 * repository.
 */
package com.jalvovan.infra.repository;

import android.content.Context;
import com.jalvovan.infra.firebase.RemoteConfigClient;
import com.jalvovan.infra.preference.SharedPreference;
import com.jalvovan.infra.rest.M2PlusService;

import dagger.internal.Factory;
import dagger.internal.Provider;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineScope;

public final class AnnouncementRepositoryImpl_Factory implements Factory<AnnouncementRepositoryImpl> {
  private final Provider<Context> contextProvider;

  private final Provider<SharedPreference> sharedPreferenceProvider;

  private final Provider<M2PlusService> m2PlusServiceProvider;

  /**
   * Fully qualified here although RemoteConfigClient is also imported; both name the same type.
   */
  private final Provider<com.jalvovan.infra.firebase.RemoteConfigClient> remoteConfigClientProvider;

  /**
   * The scope and the context come from two separate providers. The repository receives both, and
   * nothing here ties one to the other.
   */
  private final Provider<CoroutineScope> coroutineScopeProvider;

  private final Provider<CoroutineContext> coroutineContextProvider;

  private AnnouncementRepositoryImpl_Factory(Provider<Context> contextProvider,
      Provider<SharedPreference> sharedPreferenceProvider,
      Provider<M2PlusService> m2PlusServiceProvider,
      Provider<com.jalvovan.infra.firebase.RemoteConfigClient> remoteConfigClientProvider,
      Provider<CoroutineScope> coroutineScopeProvider,
      Provider<CoroutineContext> coroutineContextProvider) {
    this.contextProvider = contextProvider;
    this.sharedPreferenceProvider = sharedPreferenceProvider;
    this.m2PlusServiceProvider = m2PlusServiceProvider;
    this.remoteConfigClientProvider = remoteConfigClientProvider;
    this.coroutineScopeProvider = coroutineScopeProvider;
    this.coroutineContextProvider = coroutineContextProvider;
  }

  @Override
  public AnnouncementRepositoryImpl get() {
    // Providers are queried left to right in parameter order. If one throws, the call stops before
    // any later provider is asked and no repository is built.
    return newInstance(contextProvider.get(), sharedPreferenceProvider.get(), m2PlusServiceProvider.get(),
        remoteConfigClientProvider.get(), coroutineScopeProvider.get(), coroutineContextProvider.get());
  }

  public static AnnouncementRepositoryImpl_Factory create(Provider<Context> contextProvider,
      Provider<SharedPreference> sharedPreferenceProvider,
      Provider<M2PlusService> m2PlusServiceProvider,
      Provider<com.jalvovan.infra.firebase.RemoteConfigClient> remoteConfigClientProvider,
      Provider<CoroutineScope> coroutineScopeProvider,
      Provider<CoroutineContext> coroutineContextProvider) {
    return new AnnouncementRepositoryImpl_Factory(contextProvider, sharedPreferenceProvider, m2PlusServiceProvider,
        remoteConfigClientProvider, coroutineScopeProvider, coroutineContextProvider);
  }

  /**
   * The argument order matches the repository constructor. Adding a dependency to
   * AnnouncementRepositoryImpl means updating the fields, the private constructor, create(), get()
   * and this method together.
   */
  public static AnnouncementRepositoryImpl newInstance(Context context,
      SharedPreference sharedPreference, M2PlusService m2PlusService,
      RemoteConfigClient remoteConfigClient, CoroutineScope coroutineScope,
      CoroutineContext coroutineContext) {
    return new AnnouncementRepositoryImpl(context, sharedPreference, m2PlusService, remoteConfigClient,
        coroutineScope, coroutineContext);
  }
}
