/*
 * Adapts BookDownloadViewModel_Factory to the BookDownloadViewModelFactory interface, so callers
 * pass a BookDownloadMode when they create the view model while the delegate's providers supply
 * every other dependency. Both static methods wrap a single new adapter in an InstanceFactory, so
 * every get on the returned provider yields that same adapter.
 */
package com.jalvovan.feature.bookdownload.viewmodel;

import com.jalvovan.feature.common.data.BookDownloadMode;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

public final class BookDownloadViewModelFactory_Impl implements BookDownloadViewModelFactory {
  private final BookDownloadViewModel_Factory delegateFactory;

  BookDownloadViewModelFactory_Impl(BookDownloadViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public BookDownloadViewModel create(BookDownloadMode mode) {
    // Each call builds a new view model: the mode is passed through unchanged, next to
    // dependencies fetched fresh from the delegate.
    return delegateFactory.get(mode);
  }

  public static Provider<BookDownloadViewModelFactory> create(
      BookDownloadViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new BookDownloadViewModelFactory_Impl(delegateFactory));
  }

  /**
   * Same result as create, but typed as Dagger's internal Provider instead of
   * javax.inject.Provider.
   */
  public static dagger.internal.Provider<BookDownloadViewModelFactory> createFactoryProvider(
      BookDownloadViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new BookDownloadViewModelFactory_Impl(delegateFactory));
  }
}
