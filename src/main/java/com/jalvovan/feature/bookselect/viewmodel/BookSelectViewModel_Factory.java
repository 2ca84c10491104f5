/*
 * Builds BookSelectViewModel instances by combining two dependencies taken from providers with a
 * caller-supplied list of excluded book ids. get() pulls a value from each provider on every call
 * and hands all three to newInstance, which is the one place the constructor is called. The
 * constructor is private, so create() is the only way to obtain a factory.
 */
package com.jalvovan.feature.bookselect.viewmodel;

import com.jalvovan.domain.data.book.BookId;
import com.jalvovan.domain.eop.logger.BookshelfMenuCommonFilterEopLogger;
import com.jalvovan.domain.repository.BookRepository;

import dagger.internal.Provider;

import java.util.List;

public final class BookSelectViewModel_Factory {
  private final Provider<BookRepository> bookRepositoryProvider;

  private final Provider<BookshelfMenuCommonFilterEopLogger> bookshelfMenuCommonFilterEopLoggerProvider;

  private BookSelectViewModel_Factory(Provider<BookRepository> bookRepositoryProvider,
      Provider<BookshelfMenuCommonFilterEopLogger> bookshelfMenuCommonFilterEopLoggerProvider) {
    this.bookRepositoryProvider = bookRepositoryProvider;
    this.bookshelfMenuCommonFilterEopLoggerProvider = bookshelfMenuCommonFilterEopLoggerProvider;
  }

  public BookSelectViewModel get(List<? extends BookId> excludedBookids) {
    // Providers are read here on each call rather than at construction, so each view model gets
    // whatever instances the providers return at that moment.
    return newInstance(bookRepositoryProvider.get(), bookshelfMenuCommonFilterEopLoggerProvider.get(), excludedBookids);
  }

  public static BookSelectViewModel_Factory create(
      Provider<BookRepository> bookRepositoryProvider,
      Provider<BookshelfMenuCommonFilterEopLogger> bookshelfMenuCommonFilterEopLoggerProvider) {
    return new BookSelectViewModel_Factory(bookRepositoryProvider, bookshelfMenuCommonFilterEopLoggerProvider);
  }

  public static BookSelectViewModel newInstance(BookRepository bookRepository,
      BookshelfMenuCommonFilterEopLogger bookshelfMenuCommonFilterEopLogger,
      List<? extends BookId> excludedBookids) {
    return new BookSelectViewModel(bookRepository, bookshelfMenuCommonFilterEopLogger, excludedBookids);
  }
}
