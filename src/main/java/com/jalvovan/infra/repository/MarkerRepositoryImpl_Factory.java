/*
 * Builds MarkerRepositoryImpl from seven providers: a CoroutineContext, the app and product
 * databases, the marking and marking-join-contents DAOs, shared preferences and a PathProvider.
 * create keeps the providers, get resolves them in that order on each call, and newInstance passes
 * the results to the constructor. No repository is cached here, so whether a database or DAO is
 * reused across repositories depends on what the providers return.
 */
package com.jalvovan.infra.repository;

import com.jalvovan.infra.database.app.AppDatabase;
import com.jalvovan.infra.database.app.dao.MarkingDao;
import com.jalvovan.infra.database.app.dao.MarkingJoinContentsDao;
import com.jalvovan.infra.database.product.ProductDatabase;
import com.jalvovan.infra.preference.SharedPreference;
import com.jalvovan.infra.utility.PathProvider;

import dagger.internal.Factory;
import dagger.internal.Provider;

import kotlin.coroutines.CoroutineContext;

public final class MarkerRepositoryImpl_Factory implements Factory<MarkerRepositoryImpl> {
  private final Provider<CoroutineContext> coroutineContextProvider;

  /**
   * The app database and the product database come from separate providers. Because they are
   * distinct types, they cannot be confused when passed along.
   */
  private final Provider<AppDatabase> appDatabaseProvider;

  private final Provider<ProductDatabase> productDatabaseProvider;

  private final Provider<MarkingDao> markingDaoProvider;

  private final Provider<MarkingJoinContentsDao> markingJoinContentsDaoProvider;

  private final Provider<SharedPreference> sharedPreferenceProvider;

  private final Provider<PathProvider> pathProvider;

  private MarkerRepositoryImpl_Factory(Provider<CoroutineContext> coroutineContextProvider,
      Provider<AppDatabase> appDatabaseProvider,
      Provider<ProductDatabase> productDatabaseProvider, Provider<MarkingDao> markingDaoProvider,
      Provider<MarkingJoinContentsDao> markingJoinContentsDaoProvider,
      Provider<SharedPreference> sharedPreferenceProvider, Provider<PathProvider> pathProvider) {
    this.coroutineContextProvider = coroutineContextProvider;
    this.appDatabaseProvider = appDatabaseProvider;
    this.productDatabaseProvider = productDatabaseProvider;
    this.markingDaoProvider = markingDaoProvider;
    this.markingJoinContentsDaoProvider = markingJoinContentsDaoProvider;
    this.sharedPreferenceProvider = sharedPreferenceProvider;
    this.pathProvider = pathProvider;
  }

  @Override
  public MarkerRepositoryImpl get() {
    // All seven providers are queried on every call, in the order listed, even if a repository was
    // built before.
    return newInstance(coroutineContextProvider.get(), appDatabaseProvider.get(), productDatabaseProvider.get(), markingDaoProvider.get(), markingJoinContentsDaoProvider.get(), sharedPreferenceProvider.get(), pathProvider.get());
  }

  public static MarkerRepositoryImpl_Factory create(
      Provider<CoroutineContext> coroutineContextProvider,
      Provider<AppDatabase> appDatabaseProvider,
      Provider<ProductDatabase> productDatabaseProvider, Provider<MarkingDao> markingDaoProvider,
      Provider<MarkingJoinContentsDao> markingJoinContentsDaoProvider,
      Provider<SharedPreference> sharedPreferenceProvider, Provider<PathProvider> pathProvider) {
    return new MarkerRepositoryImpl_Factory(coroutineContextProvider, appDatabaseProvider, productDatabaseProvider, markingDaoProvider, markingJoinContentsDaoProvider, sharedPreferenceProvider, pathProvider);
  }

  /**
   * Argument order follows the MarkerRepositoryImpl constructor, with the app database before the
   * product database. The memo factory uses the reverse order, so parameter lists cannot be copied
   * between the two unchanged.
   */
  public static MarkerRepositoryImpl newInstance(CoroutineContext coroutineContext,
      AppDatabase appDatabase, ProductDatabase productDatabase, MarkingDao markingDao,
      MarkingJoinContentsDao markingJoinContentsDao, SharedPreference sharedPreference,
      PathProvider pathProvider) {
    return new MarkerRepositoryImpl(coroutineContext, appDatabase, productDatabase, markingDao, markingJoinContentsDao, sharedPreference, pathProvider);
  }
}
