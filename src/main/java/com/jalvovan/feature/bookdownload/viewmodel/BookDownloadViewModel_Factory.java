/*
 * Builds BookDownloadViewModel instances from five providers plus a BookDownloadMode given on each
 * call. get fetches one value from each provider at call time and hands them, with the mode, to
 * newInstance, which is the only place the constructor is called. The class does not implement
 * Dagger's Factory, because its get needs an argument. BookDownloadViewModelFactory_Impl wraps it
 * to expose that argument through the factory interface. Instances come only from create, since
 * the constructor is private.
 */
package com.jalvovan.feature.bookdownload.viewmodel;

import com.jalvovan.domain.eop.logger.BookDownloadEopLogger;
import com.jalvovan.domain.eop.logger.BookDownloadTrialEopLogger;
import com.jalvovan.domain.repository.AuthRepository;
import com.jalvovan.domain.repository.BookRepository;
import com.jalvovan.feature.common.data.BookDownloadMode;

import dagger.internal.Provider;

public final class BookDownloadViewModel_Factory {
  private final Provider<AuthRepository> authRepositoryProvider;

  private final Provider<BookRepository> bookRepositoryProvider;

  private final Provider<BookDownloadEopLogger> bookDownloadEopLoggerProvider;

  private final Provider<BookDownloadTrialEopLogger> bookDownloadTrialEopLoggerProvider;

  /**
   * The base URL comes from a plain String provider: the binding decides its value, and it is read
   * again on each get.
   */
  private final Provider<String> baseUrlProvider;

  private BookDownloadViewModel_Factory(Provider<AuthRepository> authRepositoryProvider,
      Provider<BookRepository> bookRepositoryProvider,
      Provider<BookDownloadEopLogger> bookDownloadEopLoggerProvider,
      Provider<BookDownloadTrialEopLogger> bookDownloadTrialEopLoggerProvider,
      Provider<String> baseUrlProvider) {
    this.authRepositoryProvider = authRepositoryProvider;
    this.bookRepositoryProvider = bookRepositoryProvider;
    this.bookDownloadEopLoggerProvider = bookDownloadEopLoggerProvider;
    this.bookDownloadTrialEopLoggerProvider = bookDownloadTrialEopLoggerProvider;
    this.baseUrlProvider = baseUrlProvider;
  }

  public BookDownloadViewModel get(BookDownloadMode mode) {
    // The providers are read in argument order on every call, so whether view models share a
    // dependency depends on each provider's scope, not on this class.
    return newInstance(authRepositoryProvider.get(), bookRepositoryProvider.get(), bookDownloadEopLoggerProvider.get(), bookDownloadTrialEopLoggerProvider.get(), baseUrlProvider.get(), mode);
  }

  public static BookDownloadViewModel_Factory create(
      Provider<AuthRepository> authRepositoryProvider,
      Provider<BookRepository> bookRepositoryProvider,
      Provider<BookDownloadEopLogger> bookDownloadEopLoggerProvider,
      Provider<BookDownloadTrialEopLogger> bookDownloadTrialEopLoggerProvider,
      Provider<String> baseUrlProvider) {
    return new BookDownloadViewModel_Factory(authRepositoryProvider, bookRepositoryProvider, bookDownloadEopLoggerProvider, bookDownloadTrialEopLoggerProvider, baseUrlProvider);
  }

  /**
   * Static, so code that already holds resolved dependencies can build the view model without
   * providers; each argument maps one-to-one onto the constructor.
   */
  public static BookDownloadViewModel newInstance(AuthRepository authRepository,
      BookRepository bookRepository, BookDownloadEopLogger bookDownloadEopLogger,
      BookDownloadTrialEopLogger bookDownloadTrialEopLogger, String baseUrl,
      BookDownloadMode mode) {
    return new BookDownloadViewModel(authRepository, bookRepository, bookDownloadEopLogger, bookDownloadTrialEopLogger, baseUrl, mode);
  }
}
