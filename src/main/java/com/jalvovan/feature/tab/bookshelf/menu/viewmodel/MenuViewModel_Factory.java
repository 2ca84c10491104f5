/*
 * Builds MenuViewModel instances from a FolderRepository provider and a BookshelfMenuEopLogger
 * provider. create stores both providers, and get fetches one value from each and hands them to
 * newInstance, which calls the constructor.
 */
package com.jalvovan.feature.tab.bookshelf.menu.viewmodel;

import com.jalvovan.domain.eop.logger.BookshelfMenuEopLogger;
import com.jalvovan.domain.repository.FolderRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast",
    "deprecation",
    "nullness:initialization.field.uninitialized"
})
public final class MenuViewModel_Factory implements Factory<MenuViewModel> {
  private final Provider<FolderRepository> folderRepositoryProvider;

  private final Provider<BookshelfMenuEopLogger> bookshelfMenuEopLoggerProvider;

  private MenuViewModel_Factory(Provider<FolderRepository> folderRepositoryProvider,
      Provider<BookshelfMenuEopLogger> bookshelfMenuEopLoggerProvider) {
    this.folderRepositoryProvider = folderRepositoryProvider;
    this.bookshelfMenuEopLoggerProvider = bookshelfMenuEopLoggerProvider;
  }

  // Nothing is cached here, so each call returns a new MenuViewModel built from freshly fetched
  // dependencies.
  @Override
  public MenuViewModel get() {
    return newInstance(folderRepositoryProvider.get(), bookshelfMenuEopLoggerProvider.get());
  }

  public static MenuViewModel_Factory create(
      Provider<FolderRepository> folderRepositoryProvider,
      Provider<BookshelfMenuEopLogger> bookshelfMenuEopLoggerProvider) {
    return new MenuViewModel_Factory(folderRepositoryProvider, bookshelfMenuEopLoggerProvider);
  }

  // Static so callers that already hold both dependencies can build the view model without any
  // providers.
  public static MenuViewModel newInstance(FolderRepository folderRepository,
      BookshelfMenuEopLogger bookshelfMenuEopLogger) {
    return new MenuViewModel(folderRepository, bookshelfMenuEopLogger);
  }
}
