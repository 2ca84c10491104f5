/*
 * Hands out ContentsDao objects. get() resolves an AppDatabase through dbProvider, calls
 * DataSourceModule.provideContentsDao with it and checks that the result is not null before
 * returning it.
 */
package com.jalvovan.infra.di;

import com.jalvovan.infra.database.app.AppDatabase;
import com.jalvovan.infra.database.app.dao.ContentsDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DataSourceModule_ProvideContentsDaoFactory implements Factory<ContentsDao> {
  private final DataSourceModule module;

  private final Provider<AppDatabase> dbProvider;

  private DataSourceModule_ProvideContentsDaoFactory(DataSourceModule module,
      Provider<AppDatabase> dbProvider) {
    this.module = module;
    this.dbProvider = dbProvider;
  }

  @Override
  public ContentsDao get() {
    // Nothing is cached, so repeated calls repeat both the provider lookup and the module call.
    return provideContentsDao(module, dbProvider.get());
  }

  public static DataSourceModule_ProvideContentsDaoFactory create(DataSourceModule module,
      Provider<AppDatabase> dbProvider) {
    return new DataSourceModule_ProvideContentsDaoFactory(module, dbProvider);
  }

  // Public, so code that already holds the module and the database can get a checked DAO without a
  // factory.
  public static ContentsDao provideContentsDao(DataSourceModule instance, AppDatabase db) {
    return Preconditions.checkNotNullFromProvides(instance.provideContentsDao(db));
  }
}
