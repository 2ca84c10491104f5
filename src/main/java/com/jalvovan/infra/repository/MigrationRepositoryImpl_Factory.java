/*
 * Builds MigrationRepositoryImpl from four providers: a DeprecatedUserInfoDatabase, the app
 * database, shared preferences and a CoroutineContext. create captures them, get resolves all four
 * in that order on each call, and newInstance passes them to the constructor. Every get therefore
 * returns a new repository holding both the deprecated and the current database.
 */
package com.jalvovan.infra.repository;

import com.jalvovan.infra.database.app.AppDatabase;
import com.jalvovan.infra.database.userinfo.DeprecatedUserInfoDatabase;
import com.jalvovan.infra.preference.SharedPreference;

import dagger.internal.Factory;
import dagger.internal.Provider;

import kotlin.coroutines.CoroutineContext;

public final class MigrationRepositoryImpl_Factory implements Factory<MigrationRepositoryImpl> {
  /**
   * The deprecated database provider comes first here and in every method, matching the
   * MigrationRepositoryImpl constructor.
   */
  private final Provider<DeprecatedUserInfoDatabase> deprecatedUserInfoDatabaseProvider;

  private final Provider<AppDatabase> appDatabaseProvider;

  private final Provider<SharedPreference> sharedPreferenceProvider;

  private final Provider<CoroutineContext> coroutineContextProvider;

  private MigrationRepositoryImpl_Factory(
      Provider<DeprecatedUserInfoDatabase> deprecatedUserInfoDatabaseProvider,
      Provider<AppDatabase> appDatabaseProvider,
      Provider<SharedPreference> sharedPreferenceProvider,
      Provider<CoroutineContext> coroutineContextProvider) {
    this.deprecatedUserInfoDatabaseProvider = deprecatedUserInfoDatabaseProvider;
    this.appDatabaseProvider = appDatabaseProvider;
    this.sharedPreferenceProvider = sharedPreferenceProvider;
    this.coroutineContextProvider = coroutineContextProvider;
  }

  @Override
  public MigrationRepositoryImpl get() {
    // The deprecated database is resolved first, so if its provider throws, construction stops
    // before the app database is requested.
    return newInstance(deprecatedUserInfoDatabaseProvider.get(), appDatabaseProvider.get(), sharedPreferenceProvider.get(), coroutineContextProvider.get());
  }

  public static MigrationRepositoryImpl_Factory create(
      Provider<DeprecatedUserInfoDatabase> deprecatedUserInfoDatabaseProvider,
      Provider<AppDatabase> appDatabaseProvider,
      Provider<SharedPreference> sharedPreferenceProvider,
      Provider<CoroutineContext> coroutineContextProvider) {
    return new MigrationRepositoryImpl_Factory(deprecatedUserInfoDatabaseProvider, appDatabaseProvider, sharedPreferenceProvider, coroutineContextProvider);
  }

  /**
   * Lets a caller that already holds both databases, the preferences and the context build the
   * repository without providers.
   */
  public static MigrationRepositoryImpl newInstance(
      DeprecatedUserInfoDatabase deprecatedUserInfoDatabase, AppDatabase appDatabase,
      SharedPreference sharedPreference, CoroutineContext coroutineContext) {
    return new MigrationRepositoryImpl(deprecatedUserInfoDatabase, appDatabase, sharedPreference, coroutineContext);
  }
}
