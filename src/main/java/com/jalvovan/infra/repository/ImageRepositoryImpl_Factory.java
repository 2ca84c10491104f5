/*
 * Builds ImageRepositoryImpl from an Android Context and a CoroutineContext. create stores the two
 * providers. get resolves them, context first, on each call and passes them to newInstance, which
 * invokes the constructor, so every get returns a new repository.
 */
package com.jalvovan.infra.repository;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Provider;

import kotlin.coroutines.CoroutineContext;

public final class ImageRepositoryImpl_Factory implements Factory<ImageRepositoryImpl> {
  private final Provider<Context> contextProvider;

  private final Provider<CoroutineContext> coroutineContextProvider;

  private ImageRepositoryImpl_Factory(Provider<Context> contextProvider,
      Provider<CoroutineContext> coroutineContextProvider) {
    this.contextProvider = contextProvider;
    this.coroutineContextProvider = coroutineContextProvider;
  }

  @Override
  public ImageRepositoryImpl get() {
    // Neither value is cached here, so repeated get calls ask both providers again.
    return newInstance(contextProvider.get(), coroutineContextProvider.get());
  }

  public static ImageRepositoryImpl_Factory create(Provider<Context> contextProvider,
      Provider<CoroutineContext> coroutineContextProvider) {
    return new ImageRepositoryImpl_Factory(contextProvider, coroutineContextProvider);
  }

  public static ImageRepositoryImpl newInstance(Context context,
      CoroutineContext coroutineContext) {
    return new ImageRepositoryImpl(context, coroutineContext);
  }
}
