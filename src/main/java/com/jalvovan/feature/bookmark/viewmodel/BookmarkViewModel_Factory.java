package com.jalvovan.feature.bookmark.viewmodel;

import com.jalvovan.domain.eop.logger.BookmarkEopLogger;
import com.jalvovan.domain.repository.BookRepository;
import com.jalvovan.domain.repository.BookmarkRepository;
import com.jalvovan.domain.repository.TodoRepository;
import com.jalvovan.domain.utility.Watch;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class BookmarkViewModel_Factory implements Factory<BookmarkViewModel> {
  private final Provider<BookRepository> bookRepositoryProvider;

  private final Provider<BookmarkRepository> bookmarkRepositoryProvider;

  private final Provider<TodoRepository> todoRepositoryProvider;

  private final Provider<BookmarkEopLogger> bookmarkEopLoggerProvider;

  private final Provider<Watch> watchProvider;

  private BookmarkViewModel_Factory(Provider<BookRepository> bookRepositoryProvider,
      Provider<BookmarkRepository> bookmarkRepositoryProvider,
      Provider<TodoRepository> todoRepositoryProvider,
      Provider<BookmarkEopLogger> bookmarkEopLoggerProvider, Provider<Watch> watchProvider) {
    this.bookRepositoryProvider = bookRepositoryProvider;
    this.bookmarkRepositoryProvider = bookmarkRepositoryProvider;
    this.todoRepositoryProvider = todoRepositoryProvider;
    this.bookmarkEopLoggerProvider = bookmarkEopLoggerProvider;
    this.watchProvider = watchProvider;
  }

  @Override
  public BookmarkViewModel get() {
    // The providers are read in constructor-argument order on each call; whether two view models
    // share a repository depends on that provider's binding scope.
    return newInstance(bookRepositoryProvider.get(), bookmarkRepositoryProvider.get(), todoRepositoryProvider.get(), bookmarkEopLoggerProvider.get(), watchProvider.get());
  }

  public static BookmarkViewModel_Factory create(Provider<BookRepository> bookRepositoryProvider,
      Provider<BookmarkRepository> bookmarkRepositoryProvider,
      Provider<TodoRepository> todoRepositoryProvider,
      Provider<BookmarkEopLogger> bookmarkEopLoggerProvider, Provider<Watch> watchProvider) {
    return new BookmarkViewModel_Factory(bookRepositoryProvider, bookmarkRepositoryProvider, todoRepositoryProvider, bookmarkEopLoggerProvider, watchProvider);
  }

  /**
   * Static path for callers that already hold resolved dependencies; no null checks are made here,
   * so a null reaches the constructor unchanged.
   */
  public static BookmarkViewModel newInstance(BookRepository bookRepository,
      BookmarkRepository bookmarkRepository, TodoRepository todoRepository,
      BookmarkEopLogger bookmarkEopLogger, Watch watch) {
    return new BookmarkViewModel(bookRepository, bookmarkRepository, todoRepository, bookmarkEopLogger, watch);
  }
}
