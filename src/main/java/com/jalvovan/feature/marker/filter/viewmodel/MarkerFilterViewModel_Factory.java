/*
 * Creates MarkerFilterViewModel instances: three dependencies come from providers, and the list of
 * book ids comes from the caller. create stores the providers, and get takes one value from each
 * in the order book repository, marker repository, logger. get then forwards those values with
 * bookIds to newInstance, which calls the constructor. It implements no Factory interface, because
 * its get needs an argument that Factory.get cannot take.
 */
package com.jalvovan.feature.marker.filter.viewmodel;

import com.jalvovan.domain.data.book.BookId;
import com.jalvovan.domain.eop.logger.MarkerFilterEopLogger;
import com.jalvovan.domain.repository.BookRepository;
import com.jalvovan.domain.repository.MarkerRepository;

import dagger.internal.Provider;

import java.util.List;

public final class MarkerFilterViewModel_Factory {
  private final Provider<BookRepository> bookRepositoryProvider;

  private final Provider<MarkerRepository> markerRepositoryProvider;

  private final Provider<MarkerFilterEopLogger> markerFilterEopLoggerProvider;

  private MarkerFilterViewModel_Factory(Provider<BookRepository> bookRepositoryProvider,
      Provider<MarkerRepository> markerRepositoryProvider,
      Provider<MarkerFilterEopLogger> markerFilterEopLoggerProvider) {
    this.bookRepositoryProvider = bookRepositoryProvider;
    this.markerRepositoryProvider = markerRepositoryProvider;
    this.markerFilterEopLoggerProvider = markerFilterEopLoggerProvider;
  }

  /**
   * bookIds is passed through as given, so an empty list or null reaches the ViewModel constructor
   * unchanged; any check on it happens there.
   */
  public MarkerFilterViewModel get(List<? extends BookId> bookIds) {
    return newInstance(bookRepositoryProvider.get(), markerRepositoryProvider.get(), markerFilterEopLoggerProvider.get(), bookIds);
  }

  public static MarkerFilterViewModel_Factory create(
      Provider<BookRepository> bookRepositoryProvider,
      Provider<MarkerRepository> markerRepositoryProvider,
      Provider<MarkerFilterEopLogger> markerFilterEopLoggerProvider) {
    return new MarkerFilterViewModel_Factory(bookRepositoryProvider, markerRepositoryProvider, markerFilterEopLoggerProvider);
  }

  public static MarkerFilterViewModel newInstance(BookRepository bookRepository,
      MarkerRepository markerRepository, MarkerFilterEopLogger markerFilterEopLogger,
      List<? extends BookId> bookIds) {
    return new MarkerFilterViewModel(bookRepository, markerRepository, markerFilterEopLogger, bookIds);
  }
}
