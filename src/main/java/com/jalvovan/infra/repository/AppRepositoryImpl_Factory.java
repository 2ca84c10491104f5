/*
 * Builds AppRepositoryImpl from a Context, a coroutine context and scope, a RemoteConfigClient,
 * SharedPreference, a PathProvider and a version-name String. The factory keeps one Provider per
 * dependency. get() resolves all seven and constructs a new repository each time, passing the
 * arguments in the constructor's order.
 */
package com.jalvovan.infra.repository;

import android.content.Context;

import com.jalvovan.infra.firebase.RemoteConfigClient;
import com.jalvovan.infra.preference.SharedPreference;
import com.jalvovan.infra.utility.PathProvider;

import dagger.internal.Factory;
import dagger.internal.Provider;

import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.CoroutineScope;

public final class AppRepositoryImpl_Factory implements Factory<AppRepositoryImpl> {
  private final Provider<Context> contextProvider;

  private final Provider<CoroutineContext> coroutineContextProvider;

  private final Provider<CoroutineScope> coroutineScopeProvider;

  /**
   * The fully qualified names here and below refer to the same types that newInstance takes
   * through its imports.
   */
  private final Provider<com.jalvovan.infra.firebase.RemoteConfigClient> remoteConfigClientProvider;

  private final Provider<com.jalvovan.infra.preference.SharedPreference> sharedPreferenceProvider;

  /**
   * Named pathProvider rather than pathProviderProvider. It is a Provider of PathProvider, so its
   * get() yields the PathProvider itself.
   */
  private final Provider<com.jalvovan.infra.utility.PathProvider> pathProvider;

  /**
   * A bare String dependency; its value comes from whichever String binding the component supplies
   * for this parameter.
   */
  private final Provider<String> versionNameProvider;

  private AppRepositoryImpl_Factory(Provider<Context> contextProvider,
      Provider<CoroutineContext> coroutineContextProvider,
      Provider<CoroutineScope> coroutineScopeProvider,
      Provider<com.jalvovan.infra.firebase.RemoteConfigClient> remoteConfigClientProvider,
      Provider<com.jalvovan.infra.preference.SharedPreference> sharedPreferenceProvider,
      Provider<com.jalvovan.infra.utility.PathProvider> pathProvider,
      Provider<String> versionNameProvider) {
    this.contextProvider = contextProvider;
    this.coroutineContextProvider = coroutineContextProvider;
    this.coroutineScopeProvider = coroutineScopeProvider;
    this.remoteConfigClientProvider = remoteConfigClientProvider;
    this.sharedPreferenceProvider = sharedPreferenceProvider;
    this.pathProvider = pathProvider;
    this.versionNameProvider = versionNameProvider;
  }

  @Override
  public AppRepositoryImpl get() {
    // Each call resolves the seven providers in field order. All parameter types differ, so the
    // type checker rejects any argument placed in the wrong slot.
    return newInstance(contextProvider.get(), coroutineContextProvider.get(), coroutineScopeProvider.get(), remoteConfigClientProvider.get(), sharedPreferenceProvider.get(), pathProvider.get(), versionNameProvider.get());
  }

  public static AppRepositoryImpl_Factory create(Provider<Context> contextProvider,
      Provider<CoroutineContext> coroutineContextProvider,
      Provider<CoroutineScope> coroutineScopeProvider,
      Provider<com.jalvovan.infra.firebase.RemoteConfigClient> remoteConfigClientProvider,
      Provider<com.jalvovan.infra.preference.SharedPreference> sharedPreferenceProvider,
      Provider<com.jalvovan.infra.utility.PathProvider> pathProvider,
      Provider<String> versionNameProvider) {
    return new AppRepositoryImpl_Factory(contextProvider, coroutineContextProvider, coroutineScopeProvider, remoteConfigClientProvider, sharedPreferenceProvider, pathProvider, versionNameProvider);
  }

  /**
   * Shortcut for callers that already hold all seven dependencies and want to bypass the
   * providers.
   */
  public static AppRepositoryImpl newInstance(Context context, CoroutineContext coroutineContext,
      CoroutineScope coroutineScope, RemoteConfigClient remoteConfigClient,
      SharedPreference sharedPreference, PathProvider pathProvider, String versionName) {
    return new AppRepositoryImpl(context, coroutineContext, coroutineScope, remoteConfigClient, sharedPreference, pathProvider, versionName);
  }
}
