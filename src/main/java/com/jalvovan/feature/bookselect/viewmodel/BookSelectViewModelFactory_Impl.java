/*
 * Adapts a BookSelectViewModel_Factory to the BookSelectViewModelFactory interface, so callers
 * pass only the excluded book ids while the repository and logger come from the wrapped factory's
 * providers. Both static methods wrap one new adapter in an InstanceFactory provider.
 */
package com.jalvovan.feature.bookselect.viewmodel;

import com.jalvovan.domain.data.book.BookId;

import dagger.internal.InstanceFactory;

import java.util.List;

import javax.inject.Provider;

public final class BookSelectViewModelFactory_Impl implements BookSelectViewModelFactory {
  private final BookSelectViewModel_Factory delegateFactory;

  BookSelectViewModelFactory_Impl(BookSelectViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public BookSelectViewModel create(List<? extends BookId> excludedBookids) {
    // Each call builds a new view model, and the list goes through to the constructor unchanged.
    return delegateFactory.get(excludedBookids);
  }

  public static Provider<BookSelectViewModelFactory> create(BookSelectViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new BookSelectViewModelFactory_Impl(delegateFactory));
  }

  public static dagger.internal.Provider<BookSelectViewModelFactory> createFactoryProvider(BookSelectViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new BookSelectViewModelFactory_Impl(delegateFactory));
  }
}
