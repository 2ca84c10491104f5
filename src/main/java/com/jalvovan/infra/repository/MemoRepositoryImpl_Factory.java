/*
 * Builds MemoRepositoryImpl from seven providers: a CoroutineContext, the product and app
 * databases, the memo and memo-join-contents DAOs, shared preferences and a PathProvider. create
 * stores the providers, get resolves each of them again on every call, and newInstance passes the
 * values straight to the constructor, so every get yields a new repository.
 */
package com.jalvovan.infra.repository;

import com.jalvovan.infra.database.app.AppDatabase;
import com.jalvovan.infra.database.app.dao.MemoDao;
import com.jalvovan.infra.database.app.dao.MemoJoinContentsDao;
import com.jalvovan.infra.database.product.ProductDatabase;
import com.jalvovan.infra.preference.SharedPreference;
import com.jalvovan.infra.utility.PathProvider;

import dagger.internal.Factory;
import dagger.internal.Provider;

import kotlin.coroutines.CoroutineContext;

public final class MemoRepositoryImpl_Factory implements Factory<MemoRepositoryImpl> {
  private final Provider<CoroutineContext> coroutineContextProvider;

  /**
   * Unlike the marker factory, this one places the product database before the app database,
   * matching the MemoRepositoryImpl constructor. The order of fields, parameters and arguments has
   * to stay aligned with it.
   */
  private final Provider<ProductDatabase> productDatabaseProvider;

  private final Provider<AppDatabase> appDatabaseProvider;

  private final Provider<MemoDao> memoDaoProvider;

  private final Provider<MemoJoinContentsDao> memoJoinContentsDaoProvider;

  private final Provider<SharedPreference> sharedPreferenceProvider;

  private final Provider<PathProvider> pathProvider;

  /**
   * The providers are stored as passed, so a null one fails only when get dereferences it.
   */
  private MemoRepositoryImpl_Factory(Provider<CoroutineContext> coroutineContextProvider,
      Provider<ProductDatabase> productDatabaseProvider, Provider<AppDatabase> appDatabaseProvider,
      Provider<MemoDao> memoDaoProvider, Provider<MemoJoinContentsDao> memoJoinContentsDaoProvider,
      Provider<SharedPreference> sharedPreferenceProvider, Provider<PathProvider> pathProvider) {
    this.coroutineContextProvider = coroutineContextProvider;
    this.productDatabaseProvider = productDatabaseProvider;
    this.appDatabaseProvider = appDatabaseProvider;
    this.memoDaoProvider = memoDaoProvider;
    this.memoJoinContentsDaoProvider = memoJoinContentsDaoProvider;
    this.sharedPreferenceProvider = sharedPreferenceProvider;
    this.pathProvider = pathProvider;
  }

  @Override
  public MemoRepositoryImpl get() {
    // Arguments are evaluated left to right, so a provider that throws stops construction before
    // the later providers are asked.
    return newInstance(coroutineContextProvider.get(), productDatabaseProvider.get(), appDatabaseProvider.get(), memoDaoProvider.get(), memoJoinContentsDaoProvider.get(), sharedPreferenceProvider.get(), pathProvider.get());
  }

  public static MemoRepositoryImpl_Factory create(
      Provider<CoroutineContext> coroutineContextProvider,
      Provider<ProductDatabase> productDatabaseProvider, Provider<AppDatabase> appDatabaseProvider,
      Provider<MemoDao> memoDaoProvider, Provider<MemoJoinContentsDao> memoJoinContentsDaoProvider,
      Provider<SharedPreference> sharedPreferenceProvider, Provider<PathProvider> pathProvider) {
    return new MemoRepositoryImpl_Factory(coroutineContextProvider, productDatabaseProvider, appDatabaseProvider, memoDaoProvider, memoJoinContentsDaoProvider, sharedPreferenceProvider, pathProvider);
  }

  /**
   * Builds a repository from values already in hand, skipping provider lookups.
   */
  public static MemoRepositoryImpl newInstance(CoroutineContext coroutineContext,
      ProductDatabase productDatabase, AppDatabase appDatabase, MemoDao memoDao,
      MemoJoinContentsDao memoJoinContentsDao, SharedPreference sharedPreference,
      PathProvider pathProvider) {
    return new MemoRepositoryImpl(coroutineContext, productDatabase, appDatabase, memoDao, memoJoinContentsDao, sharedPreference, pathProvider);
  }
}
