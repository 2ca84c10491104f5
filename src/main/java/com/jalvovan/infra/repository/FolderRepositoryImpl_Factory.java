/*
 * Supplies FolderRepositoryImpl from a CoroutineContext, the AppDatabase, a FolderDao, a
 * FolderJoinFolderOrderDao and SharedPreference. create() only records the five providers, and
 * get() asks each for its value once per call, in constructor order. newInstance() runs the
 * constructor, so callers with ready values can skip the providers.
 */
package com.jalvovan.infra.repository;

import com.jalvovan.infra.database.app.AppDatabase;
import com.jalvovan.infra.database.app.dao.FolderDao;
import com.jalvovan.infra.database.app.dao.FolderJoinFolderOrderDao;
import com.jalvovan.infra.preference.SharedPreference;

import dagger.internal.Factory;
import dagger.internal.Provider;

import kotlin.coroutines.CoroutineContext;

public final class FolderRepositoryImpl_Factory implements Factory<FolderRepositoryImpl> {
  private final Provider<CoroutineContext> coroutineContextProvider;

  private final Provider<AppDatabase> appDatabaseProvider;

  private final Provider<FolderDao> folderDaoProvider;

  private final Provider<FolderJoinFolderOrderDao> folderJoinFolderOrderDaoProvider;

  private final Provider<SharedPreference> sharedPreferenceProvider;

  /**
   * Reachable only through create(). The providers are stored as given, with no null check, so a
   * null one fails later inside get().
   */
  private FolderRepositoryImpl_Factory(Provider<CoroutineContext> coroutineContextProvider,
      Provider<AppDatabase> appDatabaseProvider, Provider<FolderDao> folderDaoProvider,
      Provider<FolderJoinFolderOrderDao> folderJoinFolderOrderDaoProvider,
      Provider<SharedPreference> sharedPreferenceProvider) {
    this.coroutineContextProvider = coroutineContextProvider;
    this.appDatabaseProvider = appDatabaseProvider;
    this.folderDaoProvider = folderDaoProvider;
    this.folderJoinFolderOrderDaoProvider = folderJoinFolderOrderDaoProvider;
    this.sharedPreferenceProvider = sharedPreferenceProvider;
  }

  @Override
  public FolderRepositoryImpl get() {
    // Arguments are evaluated left to right. If, say, folderDaoProvider throws,
    // folderJoinFolderOrderDaoProvider and sharedPreferenceProvider are never called and no
    // repository is returned.
    return newInstance(coroutineContextProvider.get(), appDatabaseProvider.get(), folderDaoProvider.get(), folderJoinFolderOrderDaoProvider.get(), sharedPreferenceProvider.get());
  }

  public static FolderRepositoryImpl_Factory create(
      Provider<CoroutineContext> coroutineContextProvider,
      Provider<AppDatabase> appDatabaseProvider, Provider<FolderDao> folderDaoProvider,
      Provider<FolderJoinFolderOrderDao> folderJoinFolderOrderDaoProvider,
      Provider<SharedPreference> sharedPreferenceProvider) {
    return new FolderRepositoryImpl_Factory(coroutineContextProvider, appDatabaseProvider, folderDaoProvider, folderJoinFolderOrderDaoProvider, sharedPreferenceProvider);
  }

  public static FolderRepositoryImpl newInstance(CoroutineContext coroutineContext,
      AppDatabase appDatabase, FolderDao folderDao,
      FolderJoinFolderOrderDao folderJoinFolderOrderDao, SharedPreference sharedPreference) {
    // Each call creates a distinct FolderRepositoryImpl, and the argument order is bound to its
    // constructor.
    return new FolderRepositoryImpl(coroutineContext, appDatabase, folderDao, folderJoinFolderOrderDao, sharedPreference);
  }
}
