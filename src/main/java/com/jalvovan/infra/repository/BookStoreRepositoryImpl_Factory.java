/*
 * Supplies BookStoreRepositoryImpl from two providers, one for the M2PlusService and one for a
 * CoroutineContext. create() stores them, and get() resolves both on each call before handing them
 * to newInstance() and so to the constructor.
 */
package com.jalvovan.infra.repository;

import com.jalvovan.infra.rest.M2PlusService;

import dagger.internal.Factory;
import dagger.internal.Provider;

import kotlin.coroutines.CoroutineContext;

public final class BookStoreRepositoryImpl_Factory implements Factory<BookStoreRepositoryImpl> {
  private final Provider<M2PlusService> m2PlusServiceProvider;

  private final Provider<CoroutineContext> coroutineContextProvider;

  private BookStoreRepositoryImpl_Factory(Provider<M2PlusService> m2PlusServiceProvider,
      Provider<CoroutineContext> coroutineContextProvider) {
    this.m2PlusServiceProvider = m2PlusServiceProvider;
    this.coroutineContextProvider = coroutineContextProvider;
  }

  @Override
  public BookStoreRepositoryImpl get() {
    // The service provider is queried before the context provider, and each call returns a new
    // repository object.
    return newInstance(m2PlusServiceProvider.get(), coroutineContextProvider.get());
  }

  public static BookStoreRepositoryImpl_Factory create(
      Provider<M2PlusService> m2PlusServiceProvider,
      Provider<CoroutineContext> coroutineContextProvider) {
    return new BookStoreRepositoryImpl_Factory(m2PlusServiceProvider, coroutineContextProvider);
  }

  public static BookStoreRepositoryImpl newInstance(M2PlusService m2PlusService,
      CoroutineContext coroutineContext) {
    return new BookStoreRepositoryImpl(m2PlusService, coroutineContext);
  }
}
