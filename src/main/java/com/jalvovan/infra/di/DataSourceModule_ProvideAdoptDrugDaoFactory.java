/*
 * Supplies an AdoptDrugDao by handing an AppDatabase to DataSourceModule's provideAdoptDrugDao.
 * Each get() takes the database from dbProvider, calls the module and returns the result only if
 * it is not null.
 */
package com.jalvovan.infra.di;

import com.jalvovan.infra.database.app.AppDatabase;
import com.jalvovan.infra.database.app.dao.AdoptDrugDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DataSourceModule_ProvideAdoptDrugDaoFactory implements Factory<AdoptDrugDao> {
  private final DataSourceModule module;

  private final Provider<AppDatabase> dbProvider;

  private DataSourceModule_ProvideAdoptDrugDaoFactory(DataSourceModule module,
      Provider<AppDatabase> dbProvider) {
    this.module = module;
    this.dbProvider = dbProvider;
  }

  @Override
  public AdoptDrugDao get() {
    // Nothing is cached here, so every call repeats the database lookup and the module call.
    return provideAdoptDrugDao(module, dbProvider.get());
  }

  public static DataSourceModule_ProvideAdoptDrugDaoFactory create(DataSourceModule module,
      Provider<AppDatabase> dbProvider) {
    return new DataSourceModule_ProvideAdoptDrugDaoFactory(module, dbProvider);
  }

  public static AdoptDrugDao provideAdoptDrugDao(DataSourceModule instance, AppDatabase db) {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideAdoptDrugDao(db));
  }
}
