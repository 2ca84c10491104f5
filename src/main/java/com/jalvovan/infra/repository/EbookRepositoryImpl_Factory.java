package com.jalvovan.infra.repository;

import com.jalvovan.infra.utility.PathProvider;

import dagger.internal.Factory;
import dagger.internal.Provider;

import kotlin.coroutines.CoroutineContext;

/**
 * Supplies EbookRepositoryImpl from a coroutine context and path source.
 */
public final class EbookRepositoryImpl_Factory implements Factory<EbookRepositoryImpl> {
  private final Provider<CoroutineContext> coroutineContextProvider;

  /**
   * Despite the name, this is a Provider<PathProvider>. The instance comes from pathProvider.get()
   * in get().
   */
  private final Provider<PathProvider> pathProvider;

  private EbookRepositoryImpl_Factory(Provider<CoroutineContext> coroutineContextProvider,
      Provider<PathProvider> pathProvider) {
    this.coroutineContextProvider = coroutineContextProvider;
    this.pathProvider = pathProvider;
  }

  @Override
  public EbookRepositoryImpl get() {
    return newInstance(coroutineContextProvider.get(), pathProvider.get());
  }

  public static EbookRepositoryImpl_Factory create(
      Provider<CoroutineContext> coroutineContextProvider, Provider<PathProvider> pathProvider) {
    return new EbookRepositoryImpl_Factory(coroutineContextProvider, pathProvider);
  }

  public static EbookRepositoryImpl newInstance(CoroutineContext coroutineContext,
      PathProvider pathProvider) {
    return new EbookRepositoryImpl(coroutineContext, pathProvider);
  }
}
