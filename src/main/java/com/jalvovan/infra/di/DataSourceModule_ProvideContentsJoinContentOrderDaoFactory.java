/*
 * Provides a ContentsJoinContentOrderDao through DataSourceModule, using the AppDatabase supplied
 * by dbProvider. create() records the module and provider, and get() resolves the database on
 * demand and delegates to the static provide method, which throws if the module returns null.
 */
package com.jalvovan.infra.di;

import com.jalvovan.infra.database.app.AppDatabase;
import com.jalvovan.infra.database.app.dao.ContentsJoinContentOrderDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DataSourceModule_ProvideContentsJoinContentOrderDaoFactory implements Factory<ContentsJoinContentOrderDao> {
  private final DataSourceModule module;

  // Kept as a provider, so creating the factory does not need the database yet.
  private final Provider<AppDatabase> dbProvider;

  private DataSourceModule_ProvideContentsJoinContentOrderDaoFactory(DataSourceModule module,
      Provider<AppDatabase> dbProvider) {
    this.module = module;
    this.dbProvider = dbProvider;
  }

  @Override
  public ContentsJoinContentOrderDao get() {
    return provideContentsJoinContentOrderDao(module, dbProvider.get());
  }

  public static DataSourceModule_ProvideContentsJoinContentOrderDaoFactory create(
      DataSourceModule module, Provider<AppDatabase> dbProvider) {
    return new DataSourceModule_ProvideContentsJoinContentOrderDaoFactory(module, dbProvider);
  }

  public static ContentsJoinContentOrderDao provideContentsJoinContentOrderDao(
      DataSourceModule instance, AppDatabase db) {
    // The null check covers only the module's return value; the database argument is passed on
    // unchecked.
    return Preconditions.checkNotNullFromProvides(instance.provideContentsJoinContentOrderDao(db));
  }
}
