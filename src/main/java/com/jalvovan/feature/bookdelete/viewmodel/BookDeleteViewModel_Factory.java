/*
 * Builds BookDeleteViewModel instances. create stores one provider for the auth repository and one
 * for the book repository. Each get() call pulls one value from each provider and passes them to
 * newInstance, which calls the constructor with the auth repository first and the book repository
 * second. Neither repository is resolved until get() runs.
 */
package com.jalvovan.feature.bookdelete.viewmodel;

import com.jalvovan.domain.repository.AuthRepository;
import com.jalvovan.domain.repository.BookRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class BookDeleteViewModel_Factory implements Factory<BookDeleteViewModel> {
  private final Provider<AuthRepository> authRepositoryProvider;

  private final Provider<BookRepository> bookRepositoryProvider;

  private BookDeleteViewModel_Factory(Provider<AuthRepository> authRepositoryProvider,
      Provider<BookRepository> bookRepositoryProvider) {
    this.authRepositoryProvider = authRepositoryProvider;
    this.bookRepositoryProvider = bookRepositoryProvider;
  }

  @Override
  public BookDeleteViewModel get() {
    // The providers are read in argument order, and every call constructs a new view model because
    // this factory keeps no instance.
    return newInstance(authRepositoryProvider.get(), bookRepositoryProvider.get());
  }

  public static BookDeleteViewModel_Factory create(
      Provider<AuthRepository> authRepositoryProvider,
      Provider<BookRepository> bookRepositoryProvider) {
    return new BookDeleteViewModel_Factory(authRepositoryProvider, bookRepositoryProvider);
  }

  public static BookDeleteViewModel newInstance(AuthRepository authRepository,
      BookRepository bookRepository) {
    return new BookDeleteViewModel(authRepository, bookRepository);
  }
}
