package com.jalvovan.feature.tab.bookshelf.bookshelf.viewmodel;

import com.jalvovan.domain.eop.logger.BookshelfEopLogger;
import com.jalvovan.domain.repository.AppRepository;
import com.jalvovan.domain.repository.AuthRepository;
import com.jalvovan.domain.repository.BookRepository;
import com.jalvovan.domain.repository.EbookRepository;
import com.jalvovan.domain.repository.FolderRepository;
import com.jalvovan.domain.repository.LicenseRepository;
import com.jalvovan.domain.repository.TodoRepository;
import com.jalvovan.domain.utility.Watch;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class BookshelfTabViewModel_Factory implements Factory<BookshelfTabViewModel> {
  private final Provider<AppRepository> appRepositoryProvider;

  private final Provider<AuthRepository> authRepositoryProvider;

  private final Provider<BookRepository> bookRepositoryProvider;

  private final Provider<EbookRepository> ebookRepositoryProvider;

  private final Provider<FolderRepository> folderRepositoryProvider;

  private final Provider<LicenseRepository> licenseRepositoryProvider;

  private final Provider<TodoRepository> todoRepositoryProvider;

  private final Provider<BookshelfEopLogger> bookshelfEopLoggerProvider;

  private final Provider<Watch> watchProvider;

  /**
   * Private, so instances come only from create. Storing Providers rather than values puts off
   * every lookup until get.
   */
  private BookshelfTabViewModel_Factory(Provider<AppRepository> appRepositoryProvider,
      Provider<AuthRepository> authRepositoryProvider,
      Provider<BookRepository> bookRepositoryProvider,
      Provider<EbookRepository> ebookRepositoryProvider,
      Provider<FolderRepository> folderRepositoryProvider,
      Provider<LicenseRepository> licenseRepositoryProvider,
      Provider<TodoRepository> todoRepositoryProvider,
      Provider<BookshelfEopLogger> bookshelfEopLoggerProvider, Provider<Watch> watchProvider) {
    this.appRepositoryProvider = appRepositoryProvider;
    this.authRepositoryProvider = authRepositoryProvider;
    this.bookRepositoryProvider = bookRepositoryProvider;
    this.ebookRepositoryProvider = ebookRepositoryProvider;
    this.folderRepositoryProvider = folderRepositoryProvider;
    this.licenseRepositoryProvider = licenseRepositoryProvider;
    this.todoRepositoryProvider = todoRepositoryProvider;
    this.bookshelfEopLoggerProvider = bookshelfEopLoggerProvider;
    this.watchProvider = watchProvider;
  }

  @Override
  public BookshelfTabViewModel get() {
    // Providers are called left to right. If one throws, no view model is built and the values
    // already resolved are not used. Adding a dependency means changing the fields, constructor,
    // create, get and newInstance in step.
    return newInstance(appRepositoryProvider.get(), authRepositoryProvider.get(), bookRepositoryProvider.get(), ebookRepositoryProvider.get(), folderRepositoryProvider.get(), licenseRepositoryProvider.get(), todoRepositoryProvider.get(), bookshelfEopLoggerProvider.get(), watchProvider.get());
  }

  /**
   * Does no validation. A null provider shows up only as a NullPointerException when get calls it.
   */
  public static BookshelfTabViewModel_Factory create(Provider<AppRepository> appRepositoryProvider,
      Provider<AuthRepository> authRepositoryProvider,
      Provider<BookRepository> bookRepositoryProvider,
      Provider<EbookRepository> ebookRepositoryProvider,
      Provider<FolderRepository> folderRepositoryProvider,
      Provider<LicenseRepository> licenseRepositoryProvider,
      Provider<TodoRepository> todoRepositoryProvider,
      Provider<BookshelfEopLogger> bookshelfEopLoggerProvider, Provider<Watch> watchProvider) {
    return new BookshelfTabViewModel_Factory(appRepositoryProvider, authRepositoryProvider, bookRepositoryProvider, ebookRepositoryProvider, folderRepositoryProvider, licenseRepositoryProvider, todoRepositoryProvider, bookshelfEopLoggerProvider, watchProvider);
  }

  /**
   * Builds the view model directly from nine ready dependencies. The argument order must match the
   * BookshelfTabViewModel constructor.
   */
  public static BookshelfTabViewModel newInstance(AppRepository appRepository,
      AuthRepository authRepository, BookRepository bookRepository,
      EbookRepository ebookRepository, FolderRepository folderRepository,
      LicenseRepository licenseRepository, TodoRepository todoRepository,
      BookshelfEopLogger bookshelfEopLogger, Watch watch) {
    return new BookshelfTabViewModel(appRepository, authRepository, bookRepository, ebookRepository, folderRepository, licenseRepository, todoRepository, bookshelfEopLogger, watch);
  }
}
