/*
 * Creates MemoViewModel instances for Hilt's view model map from five dependencies: three
 * repositories, a MemoEopLogger and a Watch. Unlike the edit screen factory, it takes no call-site
 * arguments, so it implements Factory and get has no parameters. get calls every provider each
 * time and passes the results to newInstance, the single place that invokes the constructor.
 */
package com.jalvovan.feature.memo.memo.viewmodel;

import com.jalvovan.domain.eop.logger.MemoEopLogger;
import com.jalvovan.domain.repository.BookRepository;
import com.jalvovan.domain.repository.MemoRepository;
import com.jalvovan.domain.repository.TodoRepository;
import com.jalvovan.domain.utility.Watch;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class MemoViewModel_Factory implements Factory<MemoViewModel> {
  private final Provider<BookRepository> bookRepositoryProvider;

  private final Provider<MemoRepository> memoRepositoryProvider;

  private final Provider<TodoRepository> todoRepositoryProvider;

  private final Provider<MemoEopLogger> memoEopLoggerProvider;

  private final Provider<Watch> watchProvider;

  /**
   * The constructor is private, so instances come only from create, which stores the providers
   * without checking them.
   */
  private MemoViewModel_Factory(Provider<BookRepository> bookRepositoryProvider,
      Provider<MemoRepository> memoRepositoryProvider,
      Provider<TodoRepository> todoRepositoryProvider,
      Provider<MemoEopLogger> memoEopLoggerProvider, Provider<Watch> watchProvider) {
    this.bookRepositoryProvider = bookRepositoryProvider;
    this.memoRepositoryProvider = memoRepositoryProvider;
    this.todoRepositoryProvider = todoRepositoryProvider;
    this.memoEopLoggerProvider = memoEopLoggerProvider;
    this.watchProvider = watchProvider;
  }

  @Override
  public MemoViewModel get() {
    // The values are read in constructor parameter order. Each call asks every provider again, so
    // whether instances are shared depends on how each provider is scoped.
    return newInstance(bookRepositoryProvider.get(), memoRepositoryProvider.get(), todoRepositoryProvider.get(), memoEopLoggerProvider.get(), watchProvider.get());
  }

  public static MemoViewModel_Factory create(Provider<BookRepository> bookRepositoryProvider,
      Provider<MemoRepository> memoRepositoryProvider,
      Provider<TodoRepository> todoRepositoryProvider,
      Provider<MemoEopLogger> memoEopLoggerProvider, Provider<Watch> watchProvider) {
    return new MemoViewModel_Factory(bookRepositoryProvider, memoRepositoryProvider, todoRepositoryProvider, memoEopLoggerProvider, watchProvider);
  }

  /**
   * Builds the view model from dependencies that are already resolved, with no providers involved.
   */
  public static MemoViewModel newInstance(BookRepository bookRepository,
      MemoRepository memoRepository, TodoRepository todoRepository, MemoEopLogger memoEopLogger,
      Watch watch) {
    return new MemoViewModel(bookRepository, memoRepository, todoRepository, memoEopLogger, watch);
  }
}
