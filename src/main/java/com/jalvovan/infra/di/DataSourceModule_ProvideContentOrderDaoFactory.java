/*
 * Provides a ContentOrderDao by passing the AppDatabase from dbProvider to DataSourceModule. The
 * static provide method rejects a null result.
 */
package com.jalvovan.infra.di;

import com.jalvovan.infra.database.app.AppDatabase;
import com.jalvovan.infra.database.app.dao.ContentOrderDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DataSourceModule_ProvideContentOrderDaoFactory implements Factory<ContentOrderDao> {
  private final DataSourceModule module;

  private final Provider<AppDatabase> dbProvider;

  private DataSourceModule_ProvideContentOrderDaoFactory(DataSourceModule module,
      Provider<AppDatabase> dbProvider) {
    this.module = module;
    this.dbProvider = dbProvider;
  }

  @Override
  public ContentOrderDao get() {
    return provideContentOrderDao(module, dbProvider.get());
  }

  // The only way to build the factory, since the constructor is private. The arguments are not
  // checked here, so a null module or provider fails only later, inside get().
  public static DataSourceModule_ProvideContentOrderDaoFactory create(DataSourceModule module,
      Provider<AppDatabase> dbProvider) {
    return new DataSourceModule_ProvideContentOrderDaoFactory(module, dbProvider);
  }

  public static ContentOrderDao provideContentOrderDao(DataSourceModule instance, AppDatabase db) {
    // A null from the module raises a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideContentOrderDao(db));
  }
}
