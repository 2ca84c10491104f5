/*
 * Builds HistoryViewModel instances for Dagger by keeping one Provider for each constructor
 * dependency and pulling a value from each one whenever get is called. create wraps the six
 * providers in a factory. get resolves them in the order of the constructor parameters and passes
 * them to newInstance, the one place here that calls the HistoryViewModel constructor. Whether
 * each call yields a fresh repository, logger or Watch or a shared one depends on how those types
 * are bound, not on this class.
 */
package com.jalvovan.feature.history.viewmodel;

import com.jalvovan.domain.eop.logger.HistoryEopLogger;
import com.jalvovan.domain.repository.BookRepository;
import com.jalvovan.domain.repository.EbookRepository;
import com.jalvovan.domain.repository.HistoryRepository;
import com.jalvovan.domain.repository.TodoRepository;
import com.jalvovan.domain.utility.Watch;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class HistoryViewModel_Factory implements Factory<HistoryViewModel> {
  /**
   * Providers are stored without being resolved, so building the factory does not create any
   * repository; dependencies are obtained only inside get.
   */
  private final Provider<BookRepository> bookRepositoryProvider;

  private final Provider<EbookRepository> ebookRepositoryProvider;

  private final Provider<HistoryRepository> historyRepositoryProvider;

  private final Provider<TodoRepository> todoRepositoryProvider;

  private final Provider<HistoryEopLogger> historyEopLoggerProvider;

  private final Provider<Watch> watchProvider;

  /**
   * The constructor is private, so callers obtain a factory through create.
   */
  private HistoryViewModel_Factory(Provider<BookRepository> bookRepositoryProvider,
      Provider<EbookRepository> ebookRepositoryProvider,
      Provider<HistoryRepository> historyRepositoryProvider,
      Provider<TodoRepository> todoRepositoryProvider,
      Provider<HistoryEopLogger> historyEopLoggerProvider, Provider<Watch> watchProvider) {
    this.bookRepositoryProvider = bookRepositoryProvider;
    this.ebookRepositoryProvider = ebookRepositoryProvider;
    this.historyRepositoryProvider = historyRepositoryProvider;
    this.todoRepositoryProvider = todoRepositoryProvider;
    this.historyEopLoggerProvider = historyEopLoggerProvider;
    this.watchProvider = watchProvider;
  }

  @Override
  public HistoryViewModel get() {
    // Every provider is called once per get, in constructor-parameter order; if any provider
    // throws, no view model is built and the exception propagates.
    return newInstance(bookRepositoryProvider.get(), ebookRepositoryProvider.get(), historyRepositoryProvider.get(), todoRepositoryProvider.get(), historyEopLoggerProvider.get(), watchProvider.get());
  }

  public static HistoryViewModel_Factory create(
      Provider<BookRepository> bookRepositoryProvider,
      Provider<EbookRepository> ebookRepositoryProvider,
      Provider<HistoryRepository> historyRepositoryProvider,
      Provider<TodoRepository> todoRepositoryProvider,
      Provider<HistoryEopLogger> historyEopLoggerProvider, Provider<Watch> watchProvider) {
    return new HistoryViewModel_Factory(bookRepositoryProvider, ebookRepositoryProvider, historyRepositoryProvider, todoRepositoryProvider, historyEopLoggerProvider, watchProvider);
  }

  /**
   * Lets code that already holds the six dependencies build the view model directly, without going
   * through providers.
   */
  public static HistoryViewModel newInstance(BookRepository bookRepository,
      EbookRepository ebookRepository, HistoryRepository historyRepository,
      TodoRepository todoRepository, HistoryEopLogger historyEopLogger, Watch watch) {
    return new HistoryViewModel(bookRepository, ebookRepository, historyRepository, todoRepository, historyEopLogger, watch);
  }
}
