/*
 * Builds HomeTabViewModel instances for dependency injection from eleven providers: nine
 * repositories, a HomeEopLogger and a Watch. create stores the providers. Each later get()
 * resolves all eleven and passes them to newInstance, which calls the view model's constructor.
 * newInstance can also be called directly with ready objects, bypassing the providers. No instance
 * is cached, so every get() returns a new view model.
 */
package com.jalvovan.feature.tab.home.viewmodel;

import com.jalvovan.domain.eop.logger.HomeEopLogger;
import com.jalvovan.domain.repository.AuthRepository;
import com.jalvovan.domain.repository.BookRepository;
import com.jalvovan.domain.repository.BookStoreRepository;
import com.jalvovan.domain.repository.CustomizeAreaRepository;
import com.jalvovan.domain.repository.EbookRepository;
import com.jalvovan.domain.repository.HistoryRepository;
import com.jalvovan.domain.repository.LicenseRepository;
import com.jalvovan.domain.repository.TodoRepository;
import com.jalvovan.domain.repository.UserRepository;
import com.jalvovan.domain.utility.Watch;

import dagger.internal.Factory;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class HomeTabViewModel_Factory implements Factory<HomeTabViewModel> {
  // Providers are kept instead of resolved values, so each get() call draws its dependencies anew
  // at construction time.
  private final Provider<AuthRepository> authRepositoryProvider;

  private final Provider<BookRepository> bookRepositoryProvider;

  private final Provider<BookStoreRepository> bookStoreRepositoryProvider;

  private final Provider<CustomizeAreaRepository> customizeAreaRepositoryProvider;

  private final Provider<EbookRepository> ebookRepositoryProvider;

  private final Provider<HistoryRepository> historyRepositoryProvider;

  private final Provider<LicenseRepository> licenseRepositoryProvider;

  private final Provider<TodoRepository> todoRepositoryProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<HomeEopLogger> homeEopLoggerProvider;

  // Watch is resolved like the repositories, once per get(), so each view model gets whatever the
  // Watch provider returns at that moment.
  private final Provider<Watch> watchProvider;

  // The constructor is private, so the factory is obtained only through create. Arguments are
  // stored in the order given, without checks.
  private HomeTabViewModel_Factory(Provider<AuthRepository> authRepositoryProvider,
      Provider<BookRepository> bookRepositoryProvider,
      Provider<BookStoreRepository> bookStoreRepositoryProvider,
      Provider<CustomizeAreaRepository> customizeAreaRepositoryProvider,
      Provider<EbookRepository> ebookRepositoryProvider,
      Provider<HistoryRepository> historyRepositoryProvider,
      Provider<LicenseRepository> licenseRepositoryProvider,
      Provider<TodoRepository> todoRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<HomeEopLogger> homeEopLoggerProvider, Provider<Watch> watchProvider) {
    this.authRepositoryProvider = authRepositoryProvider;
    this.bookRepositoryProvider = bookRepositoryProvider;
    this.bookStoreRepositoryProvider = bookStoreRepositoryProvider;
    this.customizeAreaRepositoryProvider = customizeAreaRepositoryProvider;
    this.ebookRepositoryProvider = ebookRepositoryProvider;
    this.historyRepositoryProvider = historyRepositoryProvider;
    this.licenseRepositoryProvider = licenseRepositoryProvider;
    this.todoRepositoryProvider = todoRepositoryProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.homeEopLoggerProvider = homeEopLoggerProvider;
    this.watchProvider = watchProvider;
  }

  @Override
  public HomeTabViewModel get() {
    // Java evaluates these arguments left to right, so the providers are resolved in the order of
    // the constructor's parameters. With eleven distinct types, a mix-up in this positional list
    // fails to compile instead of misassigning a dependency. A provider that throws stops
    // construction before any view model exists.
    return newInstance(authRepositoryProvider.get(), bookRepositoryProvider.get(), bookStoreRepositoryProvider.get(), customizeAreaRepositoryProvider.get(), ebookRepositoryProvider.get(), historyRepositoryProvider.get(), licenseRepositoryProvider.get(), todoRepositoryProvider.get(), userRepositoryProvider.get(), homeEopLoggerProvider.get(), watchProvider.get());
  }

  // Returns a new factory on each call. A factory holds no view model, so two factories built from
  // the same providers behave alike.
  public static HomeTabViewModel_Factory create(
      Provider<AuthRepository> authRepositoryProvider,
      Provider<BookRepository> bookRepositoryProvider,
      Provider<BookStoreRepository> bookStoreRepositoryProvider,
      Provider<CustomizeAreaRepository> customizeAreaRepositoryProvider,
      Provider<EbookRepository> ebookRepositoryProvider,
      Provider<HistoryRepository> historyRepositoryProvider,
      Provider<LicenseRepository> licenseRepositoryProvider,
      Provider<TodoRepository> todoRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<HomeEopLogger> homeEopLoggerProvider, Provider<Watch> watchProvider) {
    return new HomeTabViewModel_Factory(authRepositoryProvider, bookRepositoryProvider, bookStoreRepositoryProvider, customizeAreaRepositoryProvider, ebookRepositoryProvider, historyRepositoryProvider, licenseRepositoryProvider, todoRepositoryProvider, userRepositoryProvider, homeEopLoggerProvider, watchProvider);
  }

  // This is a plain constructor call with dependencies already obtained, so the parameter order
  // here must match HomeTabViewModel's constructor exactly. For example, swapping bookRepository
  // and bookStoreRepository would not compile, because their types differ.
  public static HomeTabViewModel newInstance(AuthRepository authRepository,
      BookRepository bookRepository, BookStoreRepository bookStoreRepository,
      CustomizeAreaRepository customizeAreaRepository, EbookRepository ebookRepository,
      HistoryRepository historyRepository, LicenseRepository licenseRepository,
      TodoRepository todoRepository, UserRepository userRepository, HomeEopLogger homeEopLogger,
      Watch watch) {
    return new HomeTabViewModel(authRepository, bookRepository, bookStoreRepository, customizeAreaRepository, ebookRepository, historyRepository, licenseRepository, todoRepository, userRepository, homeEopLogger, watch);
  }
}
