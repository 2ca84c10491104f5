/*
 * Builds StickyEditViewModel objects that mix Dagger-supplied dependencies with values known only
 * at call time. create fixes the three repository providers. get takes the sticky id and edit mode
 * from the caller, fetches one repository from each provider, and passes all five values to
 * newInstance, which calls the constructor.
 */
package com.jalvovan.feature.sticky.edit.viewmodel;

import com.jalvovan.domain.repository.BookRepository;
import com.jalvovan.domain.repository.StickyRepository;
import com.jalvovan.domain.repository.TodoRepository;
import com.jalvovan.feature.common.data.StickyEditMode;

import dagger.internal.Provider;

public final class StickyEditViewModel_Factory {
  private final Provider<BookRepository> bookRepositoryProvider;

  private final Provider<StickyRepository> stickyRepositoryProvider;

  private final Provider<TodoRepository> todoRepositoryProvider;

  private StickyEditViewModel_Factory(Provider<BookRepository> bookRepositoryProvider,
      Provider<StickyRepository> stickyRepositoryProvider,
      Provider<TodoRepository> todoRepositoryProvider) {
    this.bookRepositoryProvider = bookRepositoryProvider;
    this.stickyRepositoryProvider = stickyRepositoryProvider;
    this.todoRepositoryProvider = todoRepositoryProvider;
  }

  /**
   * The providers are queried on every call, so whether two view models share a repository depends
   * on each provider's scope. stickyId and stickyEditMode are passed through without any check.
   */
  public StickyEditViewModel get(String stickyId, StickyEditMode stickyEditMode) {
    return newInstance(bookRepositoryProvider.get(), stickyRepositoryProvider.get(), todoRepositoryProvider.get(), stickyId, stickyEditMode);
  }

  public static StickyEditViewModel_Factory create(
      Provider<BookRepository> bookRepositoryProvider,
      Provider<StickyRepository> stickyRepositoryProvider,
      Provider<TodoRepository> todoRepositoryProvider) {
    return new StickyEditViewModel_Factory(bookRepositoryProvider, stickyRepositoryProvider, todoRepositoryProvider);
  }

  public static StickyEditViewModel newInstance(BookRepository bookRepository,
      StickyRepository stickyRepository, TodoRepository todoRepository, String stickyId,
      StickyEditMode stickyEditMode) {
    return new StickyEditViewModel(bookRepository, stickyRepository, todoRepository, stickyId, stickyEditMode);
  }
}
