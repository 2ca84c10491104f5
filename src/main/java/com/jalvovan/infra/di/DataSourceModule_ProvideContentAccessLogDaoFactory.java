/*
 * Creates ContentAccessLogDao objects through DataSourceModule, passing it the AppDatabase taken
 * from dbProvider on every get(). Both get() and outside callers use the static provide method,
 * which guarantees a non-null result.
 */
package com.jalvovan.infra.di;

import com.jalvovan.infra.database.app.AppDatabase;
import com.jalvovan.infra.database.app.dao.ContentAccessLogDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DataSourceModule_ProvideContentAccessLogDaoFactory implements Factory<ContentAccessLogDao> {
  private final DataSourceModule module;

  // Held as a provider rather than a database, so the database is only requested when a DAO is
  // needed.
  private final Provider<AppDatabase> dbProvider;

  private DataSourceModule_ProvideContentAccessLogDaoFactory(DataSourceModule module,
      Provider<AppDatabase> dbProvider) {
    this.module = module;
    this.dbProvider = dbProvider;
  }

  @Override
  public ContentAccessLogDao get() {
    return provideContentAccessLogDao(module, dbProvider.get());
  }

  public static DataSourceModule_ProvideContentAccessLogDaoFactory create(DataSourceModule module,
      Provider<AppDatabase> dbProvider) {
    return new DataSourceModule_ProvideContentAccessLogDaoFactory(module, dbProvider);
  }

  public static ContentAccessLogDao provideContentAccessLogDao(DataSourceModule instance,
      AppDatabase db) {
    // A null return from the module becomes a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.provideContentAccessLogDao(db));
  }
}
