/*
 * Hands out BookmarkDao instances by calling DataSourceModule.provideBookmarkDao with the
 * AppDatabase from dbProvider. The static provide method makes sure the result is not null.
 */
package com.jalvovan.infra.di;

import com.jalvovan.infra.database.app.AppDatabase;
import com.jalvovan.infra.database.app.dao.BookmarkDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DataSourceModule_ProvideBookmarkDaoFactory implements Factory<BookmarkDao> {
  private final DataSourceModule module;

  // Resolved inside get(), so the database is not requested from its provider until a BookmarkDao
  // is actually needed.
  private final Provider<AppDatabase> dbProvider;

  private DataSourceModule_ProvideBookmarkDaoFactory(DataSourceModule module,
      Provider<AppDatabase> dbProvider) {
    this.module = module;
    this.dbProvider = dbProvider;
  }

  @Override
  public BookmarkDao get() {
    return provideBookmarkDao(module, dbProvider.get());
  }

  public static DataSourceModule_ProvideBookmarkDaoFactory create(DataSourceModule module,
      Provider<AppDatabase> dbProvider) {
    return new DataSourceModule_ProvideBookmarkDaoFactory(module, dbProvider);
  }

  public static BookmarkDao provideBookmarkDao(DataSourceModule instance, AppDatabase db) {
    // A null DAO from the module raises a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.provideBookmarkDao(db));
  }
}
