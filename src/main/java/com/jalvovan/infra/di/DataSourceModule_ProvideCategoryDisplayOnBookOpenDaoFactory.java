/*
 * Provides a CategoryDisplayOnBookOpenDao from DataSourceModule, using an AppDatabase resolved
 * through dbProvider. The factory holds nothing but the module and the provider, so each get()
 * repeats the lookup and the module call.
 */
package com.jalvovan.infra.di;

import com.jalvovan.infra.database.app.AppDatabase;
import com.jalvovan.infra.database.app.dao.CategoryDisplayOnBookOpenDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DataSourceModule_ProvideCategoryDisplayOnBookOpenDaoFactory implements Factory<CategoryDisplayOnBookOpenDao> {
  private final DataSourceModule module;

  private final Provider<AppDatabase> dbProvider;

  private DataSourceModule_ProvideCategoryDisplayOnBookOpenDaoFactory(DataSourceModule module,
      Provider<AppDatabase> dbProvider) {
    this.module = module;
    this.dbProvider = dbProvider;
  }

  @Override
  public CategoryDisplayOnBookOpenDao get() {
    // The database is fetched before the module is called. If dbProvider.get() throws, the
    // exception propagates and the module is never reached.
    return provideCategoryDisplayOnBookOpenDao(module, dbProvider.get());
  }

  public static DataSourceModule_ProvideCategoryDisplayOnBookOpenDaoFactory create(
      DataSourceModule module, Provider<AppDatabase> dbProvider) {
    return new DataSourceModule_ProvideCategoryDisplayOnBookOpenDaoFactory(module, dbProvider);
  }

  public static CategoryDisplayOnBookOpenDao provideCategoryDisplayOnBookOpenDao(
      DataSourceModule instance, AppDatabase db) {
    // Throws a NullPointerException if the module yields null.
    return Preconditions.checkNotNullFromProvides(instance.provideCategoryDisplayOnBookOpenDao(db));
  }
}
