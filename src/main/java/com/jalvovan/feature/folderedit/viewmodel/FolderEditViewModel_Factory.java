/*
 * Builds FolderEditViewModel instances from four provider-supplied dependencies plus a
 * FolderEditMode given on each call. create captures the providers once. Each get call then asks
 * every provider for a value and passes those values, with the mode, to newInstance, which calls
 * the view model's constructor. Whether two calls share repository or logger objects depends on
 * how each provider is bound.
 */
package com.jalvovan.feature.folderedit.viewmodel;

import com.jalvovan.domain.eop.logger.BooksInFolderEopLogger;
import com.jalvovan.domain.eop.logger.BooksInFolderWithFolderCreationEopLogger;
import com.jalvovan.domain.repository.BookRepository;
import com.jalvovan.domain.repository.FolderRepository;
import com.jalvovan.feature.common.data.FolderEditMode;

import dagger.internal.Provider;

/**
 * Not a Factory<T>, because its get needs a FolderEditMode argument. Callers reach it through
 * FolderEditViewModelFactory_Impl.
 */
public final class FolderEditViewModel_Factory {
  private final Provider<BookRepository> bookRepositoryProvider;

  private final Provider<FolderRepository> folderRepositoryProvider;

  private final Provider<BooksInFolderEopLogger> booksInFolderEopLoggerProvider;

  private final Provider<BooksInFolderWithFolderCreationEopLogger> booksInFolderWithFolderCreationEopLoggerProvider;

  /**
   * Private, so instances come only from create.
   */
  private FolderEditViewModel_Factory(Provider<BookRepository> bookRepositoryProvider,
      Provider<FolderRepository> folderRepositoryProvider,
      Provider<BooksInFolderEopLogger> booksInFolderEopLoggerProvider,
      Provider<BooksInFolderWithFolderCreationEopLogger> booksInFolderWithFolderCreationEopLoggerProvider) {
    this.bookRepositoryProvider = bookRepositoryProvider;
    this.folderRepositoryProvider = folderRepositoryProvider;
    this.booksInFolderEopLoggerProvider = booksInFolderEopLoggerProvider;
    this.booksInFolderWithFolderCreationEopLoggerProvider = booksInFolderWithFolderCreationEopLoggerProvider;
  }

  /**
   * Calls each of the four providers once per invocation, in constructor-argument order, and
   * places the mode last. If any provider throws, no view model is built.
   */
  public FolderEditViewModel get(FolderEditMode mode) {
    return newInstance(bookRepositoryProvider.get(), folderRepositoryProvider.get(), booksInFolderEopLoggerProvider.get(), booksInFolderWithFolderCreationEopLoggerProvider.get(), mode);
  }

  public static FolderEditViewModel_Factory create(Provider<BookRepository> bookRepositoryProvider,
      Provider<FolderRepository> folderRepositoryProvider,
      Provider<BooksInFolderEopLogger> booksInFolderEopLoggerProvider,
      Provider<BooksInFolderWithFolderCreationEopLogger> booksInFolderWithFolderCreationEopLoggerProvider) {
    return new FolderEditViewModel_Factory(bookRepositoryProvider, folderRepositoryProvider, booksInFolderEopLoggerProvider, booksInFolderWithFolderCreationEopLoggerProvider);
  }

  /**
   * Uses no providers, so the caller must supply every dependency directly. This is the only place
   * the constructor is called in this file.
   */
  public static FolderEditViewModel newInstance(BookRepository bookRepository,
      FolderRepository folderRepository, BooksInFolderEopLogger booksInFolderEopLogger,
      BooksInFolderWithFolderCreationEopLogger booksInFolderWithFolderCreationEopLogger,
      FolderEditMode mode) {
    return new FolderEditViewModel(bookRepository, folderRepository, booksInFolderEopLogger, booksInFolderWithFolderCreationEopLogger, mode);
  }
}
