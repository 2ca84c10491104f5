/*
 * Builds MarkerViewModel instances for Dagger from five dependency providers: three repositories,
 * a logger and a Watch. get resolves every provider and passes the results to newInstance, which
 * calls the constructor. create only stores the providers and resolves nothing until get is
 * called.
 */
package com.jalvovan.feature.marker.marker.viewmodel;

import com.jalvovan.domain.eop.logger.MarkerEopLogger;
import com.jalvovan.domain.repository.BookRepository;
import com.jalvovan.domain.repository.MarkerRepository;
import com.jalvovan.domain.repository.TodoRepository;
import com.jalvovan.domain.utility.Watch;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class MarkerViewModel_Factory implements Factory<MarkerViewModel> {
  private final Provider<BookRepository> bookRepositoryProvider;

  private final Provider<MarkerRepository> markerRepositoryProvider;

  private final Provider<TodoRepository> todoRepositoryProvider;

  private final Provider<MarkerEopLogger> markerEopLoggerProvider;

  private final Provider<Watch> watchProvider;

  private MarkerViewModel_Factory(Provider<BookRepository> bookRepositoryProvider,
      Provider<MarkerRepository> markerRepositoryProvider,
      Provider<TodoRepository> todoRepositoryProvider,
      Provider<MarkerEopLogger> markerEopLoggerProvider, Provider<Watch> watchProvider) {
    this.bookRepositoryProvider = bookRepositoryProvider;
    this.markerRepositoryProvider = markerRepositoryProvider;
    this.todoRepositoryProvider = todoRepositoryProvider;
    this.markerEopLoggerProvider = markerEopLoggerProvider;
    this.watchProvider = watchProvider;
  }

  /**
   * Each call resolves all five providers again and constructs a new MarkerViewModel, so this
   * factory caches nothing. Any reuse comes from the scoping of the providers or from whoever
   * calls get.
   */
  @Override
  public MarkerViewModel get() {
    return newInstance(bookRepositoryProvider.get(), markerRepositoryProvider.get(), todoRepositoryProvider.get(), markerEopLoggerProvider.get(), watchProvider.get());
  }

  /**
   * Providers are stored unchecked; a null provider only fails later, when get dereferences it.
   */
  public static MarkerViewModel_Factory create(Provider<BookRepository> bookRepositoryProvider,
      Provider<MarkerRepository> markerRepositoryProvider,
      Provider<TodoRepository> todoRepositoryProvider,
      Provider<MarkerEopLogger> markerEopLoggerProvider, Provider<Watch> watchProvider) {
    return new MarkerViewModel_Factory(bookRepositoryProvider, markerRepositoryProvider, todoRepositoryProvider, markerEopLoggerProvider, watchProvider);
  }

  /**
   * Lets callers that already hold the dependencies build the view model without going through
   * providers. Arguments are passed to the constructor in the same order.
   */
  public static MarkerViewModel newInstance(BookRepository bookRepository,
      MarkerRepository markerRepository, TodoRepository todoRepository,
      MarkerEopLogger markerEopLogger, Watch watch) {
    return new MarkerViewModel(bookRepository, markerRepository, todoRepository, markerEopLogger, watch);
  }
}
