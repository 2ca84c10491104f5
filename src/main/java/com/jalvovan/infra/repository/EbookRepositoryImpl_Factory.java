/*
 * Holds three providers and resolves them only inside get(). get() passes the context, the
 * PathProvider and the SharedPreference, in that order, to newInstance() and on to the
 * EbookRepositoryImpl constructor.
 */
package com.jalvovan.infra.repository;

import com.jalvovan.infra.preference.SharedPreference;
import com.jalvovan.infra.utility.PathProvider;

import dagger.internal.Factory;
import dagger.internal.Provider;

import kotlin.coroutines.CoroutineContext;

/**
 * Supplies EbookRepositoryImpl from a coroutine context, path source and preferences.
 */
public final class EbookRepositoryImpl_Factory implements Factory<EbookRepositoryImpl> {
  private final Provider<CoroutineContext> coroutineContextProvider;

  /**
   * This Provider yields the PathProvider object; calling pathProvider.get() returns that object,
   * not another provider.
   */
  private final Provider<PathProvider> pathProvider;

  private final Provider<SharedPreference> sharedPreferenceProvider;

  /**
   * Private, so only create() calls it. It stores the providers without invoking them.
   */
  private EbookRepositoryImpl_Factory(Provider<CoroutineContext> coroutineContextProvider,
      Provider<PathProvider> pathProvider, Provider<SharedPreference> sharedPreferenceProvider) {
    this.coroutineContextProvider = coroutineContextProvider;
    this.pathProvider = pathProvider;
    this.sharedPreferenceProvider = sharedPreferenceProvider;
  }

  @Override
  public EbookRepositoryImpl get() {
    // Builds a new EbookRepositoryImpl per call from freshly requested values; the factory caches
    // nothing.
    return newInstance(coroutineContextProvider.get(), pathProvider.get(), sharedPreferenceProvider.get());
  }

  public static EbookRepositoryImpl_Factory create(
      Provider<CoroutineContext> coroutineContextProvider, Provider<PathProvider> pathProvider,
      Provider<SharedPreference> sharedPreferenceProvider) {
    return new EbookRepositoryImpl_Factory(coroutineContextProvider, pathProvider, sharedPreferenceProvider);
  }

  public static EbookRepositoryImpl newInstance(CoroutineContext coroutineContext,
      PathProvider pathProvider, SharedPreference sharedPreference) {
    return new EbookRepositoryImpl(coroutineContext, pathProvider, sharedPreference);
  }
}
