/*
 * Builds CrossSearchFilterViewModel from two injected dependencies plus a list of book IDs given
 * at call time. It has no get without arguments, so the caller must always supply the books.
 * get(books) fetches the repository and logger from their providers and passes all three to
 * newInstance, which calls the constructor in that order.
 */
package com.jalvovan.feature.tab.crosssearchfilter.viewmodel;

import com.jalvovan.domain.data.book.BookId;
import com.jalvovan.domain.eop.logger.CrossSearchFilterEopLogger;
import com.jalvovan.domain.repository.BookRepository;

import dagger.internal.Provider;

import java.util.List;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast",
    "deprecation",
    "nullness:initialization.field.uninitialized"
})
public final class CrossSearchFilterViewModel_Factory {
  private final Provider<BookRepository> bookRepositoryProvider;

  private final Provider<CrossSearchFilterEopLogger> crossSearchFilterEopLoggerProvider;

  private CrossSearchFilterViewModel_Factory(Provider<BookRepository> bookRepositoryProvider,
      Provider<CrossSearchFilterEopLogger> crossSearchFilterEopLoggerProvider) {
    this.bookRepositoryProvider = bookRepositoryProvider;
    this.crossSearchFilterEopLoggerProvider = crossSearchFilterEopLoggerProvider;
  }

  // Nothing is cached, so each call fetches the repository and logger again and returns a new view
  // model; two calls with the same list give two separate instances.
  public CrossSearchFilterViewModel get(List<? extends BookId> books) {
    return newInstance(bookRepositoryProvider.get(), crossSearchFilterEopLoggerProvider.get(), books);
  }

  public static CrossSearchFilterViewModel_Factory create(
      Provider<BookRepository> bookRepositoryProvider,
      Provider<CrossSearchFilterEopLogger> crossSearchFilterEopLoggerProvider) {
    return new CrossSearchFilterViewModel_Factory(bookRepositoryProvider, crossSearchFilterEopLoggerProvider);
  }

  // Static so code that already holds the repository and logger can build the view model without
  // providers.
  public static CrossSearchFilterViewModel newInstance(BookRepository bookRepository,
      CrossSearchFilterEopLogger crossSearchFilterEopLogger, List<? extends BookId> books) {
    return new CrossSearchFilterViewModel(bookRepository, crossSearchFilterEopLogger, books);
  }
}
