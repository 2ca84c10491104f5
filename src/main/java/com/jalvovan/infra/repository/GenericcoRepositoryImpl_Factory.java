/*
 * Supplies GenericcoRepositoryImpl from six providers: a CoroutineContext, an AdoptDrugDao, a
 * MemoDao, the ProductDatabase, SharedPreference and a PathProvider. Nothing is resolved when
 * create() builds the factory. get() queries each provider once, in that order, and passes the
 * values to newInstance(), which calls the constructor and can also be used directly with values
 * already resolved.
 */
package com.jalvovan.infra.repository;

import com.jalvovan.infra.database.app.dao.AdoptDrugDao;
import com.jalvovan.infra.database.app.dao.MemoDao;
import com.jalvovan.infra.database.product.ProductDatabase;
import com.jalvovan.infra.preference.SharedPreference;
import com.jalvovan.infra.utility.PathProvider;

import dagger.internal.Factory;
import dagger.internal.Provider;

import kotlin.coroutines.CoroutineContext;

public final class GenericcoRepositoryImpl_Factory implements Factory<GenericcoRepositoryImpl> {
  private final Provider<CoroutineContext> coroutineContextProvider;

  private final Provider<AdoptDrugDao> adoptDrugDaoProvider;

  private final Provider<MemoDao> memoDaoProvider;

  private final Provider<ProductDatabase> productDatabaseProvider;

  private final Provider<SharedPreference> sharedPreferenceProvider;

  /**
   * Yields the PathProvider object itself; the pathProvider.get() call inside get() is what
   * fetches it.
   */
  private final Provider<PathProvider> pathProvider;

  /**
   * Private, so create() is the only way in. It keeps the providers exactly as passed.
   */
  private GenericcoRepositoryImpl_Factory(Provider<CoroutineContext> coroutineContextProvider,
      Provider<AdoptDrugDao> adoptDrugDaoProvider, Provider<MemoDao> memoDaoProvider,
      Provider<ProductDatabase> productDatabaseProvider,
      Provider<SharedPreference> sharedPreferenceProvider, Provider<PathProvider> pathProvider) {
    this.coroutineContextProvider = coroutineContextProvider;
    this.adoptDrugDaoProvider = adoptDrugDaoProvider;
    this.memoDaoProvider = memoDaoProvider;
    this.productDatabaseProvider = productDatabaseProvider;
    this.sharedPreferenceProvider = sharedPreferenceProvider;
    this.pathProvider = pathProvider;
  }

  @Override
  public GenericcoRepositoryImpl get() {
    // Builds a new repository per call. Because the arguments are evaluated left to right, a
    // provider that throws leaves the ones after it uncalled; for example, a MemoDao failure means
    // ProductDatabase, SharedPreference and PathProvider are never requested.
    return newInstance(coroutineContextProvider.get(), adoptDrugDaoProvider.get(), memoDaoProvider.get(), productDatabaseProvider.get(), sharedPreferenceProvider.get(), pathProvider.get());
  }

  public static GenericcoRepositoryImpl_Factory create(
      Provider<CoroutineContext> coroutineContextProvider,
      Provider<AdoptDrugDao> adoptDrugDaoProvider, Provider<MemoDao> memoDaoProvider,
      Provider<ProductDatabase> productDatabaseProvider,
      Provider<SharedPreference> sharedPreferenceProvider, Provider<PathProvider> pathProvider) {
    return new GenericcoRepositoryImpl_Factory(coroutineContextProvider, adoptDrugDaoProvider, memoDaoProvider, productDatabaseProvider, sharedPreferenceProvider, pathProvider);
  }

  public static GenericcoRepositoryImpl newInstance(CoroutineContext coroutineContext,
      AdoptDrugDao adoptDrugDao, MemoDao memoDao, ProductDatabase productDatabase,
      SharedPreference sharedPreference, PathProvider pathProvider) {
    return new GenericcoRepositoryImpl(coroutineContext, adoptDrugDao, memoDao, productDatabase, sharedPreference, pathProvider);
  }
}
