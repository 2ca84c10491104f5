/*
 * Supplies BookmarkRepositoryImpl by resolving five providers each time get() runs: a
 * CoroutineContext, the AppDatabase, two bookmark DAOs and SharedPreference. create() wraps the
 * providers without resolving them, get() reads each once in constructor order, and newInstance()
 * does the actual construction; newInstance() can also be called directly with ready values.
 */
package com.jalvovan.infra.repository;

import com.jalvovan.infra.database.app.AppDatabase;
import com.jalvovan.infra.database.app.dao.BookmarkDao;
import com.jalvovan.infra.database.app.dao.BookmarkJoinContentsDao;
import com.jalvovan.infra.preference.SharedPreference;

import dagger.internal.Factory;
import dagger.internal.Provider;

import kotlin.coroutines.CoroutineContext;

public final class BookmarkRepositoryImpl_Factory implements Factory<BookmarkRepositoryImpl> {
  private final Provider<CoroutineContext> coroutineContextProvider;

  private final Provider<AppDatabase> appDatabaseProvider;

  private final Provider<BookmarkDao> bookmarkDaoProvider;

  private final Provider<BookmarkJoinContentsDao> bookmarkJoinContentsDaoProvider;

  private final Provider<SharedPreference> sharedPreferenceProvider;

  /**
   * Private and reachable only through create(). No provider is called, and none is checked for
   * null, at this point.
   */
  private BookmarkRepositoryImpl_Factory(Provider<CoroutineContext> coroutineContextProvider,
      Provider<AppDatabase> appDatabaseProvider, Provider<BookmarkDao> bookmarkDaoProvider,
      Provider<BookmarkJoinContentsDao> bookmarkJoinContentsDaoProvider,
      Provider<SharedPreference> sharedPreferenceProvider) {
    this.coroutineContextProvider = coroutineContextProvider;
    this.appDatabaseProvider = appDatabaseProvider;
    this.bookmarkDaoProvider = bookmarkDaoProvider;
    this.bookmarkJoinContentsDaoProvider = bookmarkJoinContentsDaoProvider;
    this.sharedPreferenceProvider = sharedPreferenceProvider;
  }

  @Override
  public BookmarkRepositoryImpl get() {
    // Resolves the five providers left to right and builds a new repository per call. A failing
    // provider stops the chain, so the providers after it are not queried.
    return newInstance(coroutineContextProvider.get(), appDatabaseProvider.get(), bookmarkDaoProvider.get(), bookmarkJoinContentsDaoProvider.get(), sharedPreferenceProvider.get());
  }

  public static BookmarkRepositoryImpl_Factory create(
      Provider<CoroutineContext> coroutineContextProvider,
      Provider<AppDatabase> appDatabaseProvider,
      Provider<BookmarkDao> bookmarkDaoProvider,
      Provider<BookmarkJoinContentsDao> bookmarkJoinContentsDaoProvider,
      Provider<SharedPreference> sharedPreferenceProvider) {
    return new BookmarkRepositoryImpl_Factory(coroutineContextProvider, appDatabaseProvider, bookmarkDaoProvider, bookmarkJoinContentsDaoProvider, sharedPreferenceProvider);
  }

  public static BookmarkRepositoryImpl newInstance(CoroutineContext coroutineContext,
      AppDatabase appDatabase, BookmarkDao bookmarkDao,
      BookmarkJoinContentsDao bookmarkJoinContentsDao, SharedPreference sharedPreference) {
    // Arguments reach the constructor by position, so any change to the BookmarkRepositoryImpl
    // parameter list has to be mirrored in create(), get() and the private constructor.
    return new BookmarkRepositoryImpl(coroutineContext, appDatabase, bookmarkDao, bookmarkJoinContentsDao, sharedPreference);
  }
}
