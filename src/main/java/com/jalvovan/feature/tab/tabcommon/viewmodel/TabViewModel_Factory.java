/*
 * Creates TabViewModel instances for Dagger from seventeen providers: eleven repositories, five
 * EOP loggers and a Watch. create captures the providers without resolving them; each get call
 * resolves all seventeen and passes the values to newInstance, which calls the TabViewModel
 * constructor with the same argument order. Because newInstance takes plain values, code that
 * already holds the dependencies can build a view model without any provider. Nothing is cached
 * here, so every get yields a new TabViewModel.
 */
package com.jalvovan.feature.tab.tabcommon.viewmodel;

import com.jalvovan.domain.eop.logger.BookshelfEopLogger;
import com.jalvovan.domain.eop.logger.CrossSearchEopLogger;
import com.jalvovan.domain.eop.logger.CrossSearchResultEopLogger;
import com.jalvovan.domain.eop.logger.HomeEopLogger;
import com.jalvovan.domain.eop.logger.TabBarEopLogger;
import com.jalvovan.domain.repository.AnnouncementRepository;
import com.jalvovan.domain.repository.AppRepository;
import com.jalvovan.domain.repository.AuthRepository;
import com.jalvovan.domain.repository.BookRepository;
import com.jalvovan.domain.repository.CustomizeAreaRepository;
import com.jalvovan.domain.repository.DeepLinkRepository;
import com.jalvovan.domain.repository.EbookRepository;
import com.jalvovan.domain.repository.HistoryRepository;
import com.jalvovan.domain.repository.SearchRepository;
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
public final class TabViewModel_Factory implements Factory<TabViewModel> {
  // Fields, constructor parameters, create and newInstance all list the dependencies in the same
  // order; since all seventeen types differ, a reordering mistake fails to compile instead of
  // passing the wrong object.
  private final Provider<AnnouncementRepository> announcementRepositoryProvider;

  private final Provider<AppRepository> appRepositoryProvider;

  private final Provider<AuthRepository> authRepositoryProvider;

  private final Provider<BookRepository> bookRepositoryProvider;

  private final Provider<CustomizeAreaRepository> customizeAreaRepositoryProvider;

  private final Provider<DeepLinkRepository> deepLinkRepositoryProvider;

  private final Provider<EbookRepository> ebookRepositoryProvider;

  private final Provider<HistoryRepository> historyRepositoryProvider;

  private final Provider<SearchRepository> searchRepositoryProvider;

  private final Provider<TodoRepository> todoRepositoryProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  // The five logger providers follow the eleven repositories, matching the TabViewModel
  // constructor's parameter order.
  private final Provider<BookshelfEopLogger> bookshelfEopLoggerProvider;

  private final Provider<CrossSearchEopLogger> crossSearchEopLoggerProvider;

  private final Provider<CrossSearchResultEopLogger> crossSearchResultEopLoggerProvider;

  private final Provider<HomeEopLogger> homeEopLoggerProvider;

  private final Provider<TabBarEopLogger> tabBarEopLoggerProvider;

  // Last argument everywhere; a Watch is resolved on every get like the rest.
  private final Provider<Watch> watchProvider;

  // Private, so instances come only from create; it stores the providers and resolves nothing.
  private TabViewModel_Factory(Provider<AnnouncementRepository> announcementRepositoryProvider,
      Provider<AppRepository> appRepositoryProvider,
      Provider<AuthRepository> authRepositoryProvider,
      Provider<BookRepository> bookRepositoryProvider,
      Provider<CustomizeAreaRepository> customizeAreaRepositoryProvider,
      Provider<DeepLinkRepository> deepLinkRepositoryProvider,
      Provider<EbookRepository> ebookRepositoryProvider,
      Provider<HistoryRepository> historyRepositoryProvider,
      Provider<SearchRepository> searchRepositoryProvider,
      Provider<TodoRepository> todoRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<BookshelfEopLogger> bookshelfEopLoggerProvider,
      Provider<CrossSearchEopLogger> crossSearchEopLoggerProvider,
      Provider<CrossSearchResultEopLogger> crossSearchResultEopLoggerProvider,
      Provider<HomeEopLogger> homeEopLoggerProvider,
      Provider<TabBarEopLogger> tabBarEopLoggerProvider, Provider<Watch> watchProvider) {
    // Each assignment only stores the provider; resolving here would fix the dependencies at
    // wiring time instead of once per view model.
    this.announcementRepositoryProvider = announcementRepositoryProvider;
    this.appRepositoryProvider = appRepositoryProvider;
    this.authRepositoryProvider = authRepositoryProvider;
    this.bookRepositoryProvider = bookRepositoryProvider;
    this.customizeAreaRepositoryProvider = customizeAreaRepositoryProvider;
    this.deepLinkRepositoryProvider = deepLinkRepositoryProvider;
    this.ebookRepositoryProvider = ebookRepositoryProvider;
    this.historyRepositoryProvider = historyRepositoryProvider;
    this.searchRepositoryProvider = searchRepositoryProvider;
    this.todoRepositoryProvider = todoRepositoryProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.bookshelfEopLoggerProvider = bookshelfEopLoggerProvider;
    this.crossSearchEopLoggerProvider = crossSearchEopLoggerProvider;
    this.crossSearchResultEopLoggerProvider = crossSearchResultEopLoggerProvider;
    this.homeEopLoggerProvider = homeEopLoggerProvider;
    this.tabBarEopLoggerProvider = tabBarEopLoggerProvider;
    this.watchProvider = watchProvider;
  }

  // Java evaluates the seventeen provider calls left to right, announcementRepositoryProvider
  // first and watchProvider last, so an exception from the sixth provider means the first five
  // were already resolved and no TabViewModel is built. Each call returns a new view model, so any
  // caching must happen in the caller.
  @Override
  public TabViewModel get() {
    // bookRepositoryProvider.get() is the fourth resolution in this line; a value a provider
    // returns, null included, is passed on unchecked.
    return newInstance(announcementRepositoryProvider.get(), appRepositoryProvider.get(), authRepositoryProvider.get(), bookRepositoryProvider.get(), customizeAreaRepositoryProvider.get(), deepLinkRepositoryProvider.get(), ebookRepositoryProvider.get(), historyRepositoryProvider.get(), searchRepositoryProvider.get(), todoRepositoryProvider.get(), userRepositoryProvider.get(), bookshelfEopLoggerProvider.get(), crossSearchEopLoggerProvider.get(), crossSearchResultEopLoggerProvider.get(), homeEopLoggerProvider.get(), tabBarEopLoggerProvider.get(), watchProvider.get());
  }

  // Does no work beyond storing the providers, so it is cheap to call even if get is never
  // invoked.
  public static TabViewModel_Factory create(
      Provider<AnnouncementRepository> announcementRepositoryProvider,
      Provider<AppRepository> appRepositoryProvider,
      Provider<AuthRepository> authRepositoryProvider,
      Provider<BookRepository> bookRepositoryProvider,
      Provider<CustomizeAreaRepository> customizeAreaRepositoryProvider,
      Provider<DeepLinkRepository> deepLinkRepositoryProvider,
      Provider<EbookRepository> ebookRepositoryProvider,
      Provider<HistoryRepository> historyRepositoryProvider,
      Provider<SearchRepository> searchRepositoryProvider,
      Provider<TodoRepository> todoRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<BookshelfEopLogger> bookshelfEopLoggerProvider,
      Provider<CrossSearchEopLogger> crossSearchEopLoggerProvider,
      Provider<CrossSearchResultEopLogger> crossSearchResultEopLoggerProvider,
      Provider<HomeEopLogger> homeEopLoggerProvider,
      Provider<TabBarEopLogger> tabBarEopLoggerProvider, Provider<Watch> watchProvider) {
    // Arguments reach the constructor in the order they arrived, so create, the constructor and
    // newInstance must change together when a dependency is added or removed.
    return new TabViewModel_Factory(announcementRepositoryProvider, appRepositoryProvider, authRepositoryProvider, bookRepositoryProvider, customizeAreaRepositoryProvider, deepLinkRepositoryProvider, ebookRepositoryProvider, historyRepositoryProvider, searchRepositoryProvider, todoRepositoryProvider, userRepositoryProvider, bookshelfEopLoggerProvider, crossSearchEopLoggerProvider, crossSearchResultEopLoggerProvider, homeEopLoggerProvider, tabBarEopLoggerProvider, watchProvider);
  }

  // Bypasses the providers, letting a caller pass chosen instances directly; no argument is
  // checked for null here, so a null reaches the TabViewModel constructor as is.
  public static TabViewModel newInstance(AnnouncementRepository announcementRepository,
      AppRepository appRepository, AuthRepository authRepository, BookRepository bookRepository,
      CustomizeAreaRepository customizeAreaRepository, DeepLinkRepository deepLinkRepository,
      EbookRepository ebookRepository, HistoryRepository historyRepository,
      SearchRepository searchRepository, TodoRepository todoRepository,
      UserRepository userRepository, BookshelfEopLogger bookshelfEopLogger,
      CrossSearchEopLogger crossSearchEopLogger,
      CrossSearchResultEopLogger crossSearchResultEopLogger, HomeEopLogger homeEopLogger,
      TabBarEopLogger tabBarEopLogger, Watch watch) {
    // Forwards every argument unchanged and in order to the constructor.
    return new TabViewModel(announcementRepository, appRepository, authRepository, bookRepository, customizeAreaRepository, deepLinkRepository, ebookRepository, historyRepository, searchRepository, todoRepository, userRepository, bookshelfEopLogger, crossSearchEopLogger, crossSearchResultEopLogger, homeEopLogger, tabBarEopLogger, watch);
  }
}
