/*
 * Supplies the BookmarkJoinContentsDao. get() takes an AppDatabase from dbProvider and passes it,
 * with the stored DataSourceModule, to the static provide method, which throws if the module
 * returns null.
 */
package com.jalvovan.infra.di;

import com.jalvovan.infra.database.app.AppDatabase;
import com.jalvovan.infra.database.app.dao.BookmarkJoinContentsDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DataSourceModule_ProvideBookmarkJoinContentsDaoFactory implements Factory<BookmarkJoinContentsDao> {
  private final DataSourceModule module;

  private final Provider<AppDatabase> dbProvider;

  // The constructor is private; callers go through create(), which only stores its two arguments.
  private DataSourceModule_ProvideBookmarkJoinContentsDaoFactory(DataSourceModule module,
      Provider<AppDatabase> dbProvider) {
    this.module = module;
    this.dbProvider = dbProvider;
  }

  @Override
  public BookmarkJoinContentsDao get() {
    return provideBookmarkJoinContentsDao(module, dbProvider.get());
  }

  public static DataSourceModule_ProvideBookmarkJoinContentsDaoFactory create(DataSourceModule module,
      Provider<AppDatabase> dbProvider) {
    return new DataSourceModule_ProvideBookmarkJoinContentsDaoFactory(module, dbProvider);
  }

  // Can be called directly with an existing module and database, which skips the provider lookup
  // that get() does.
  public static BookmarkJoinContentsDao provideBookmarkJoinContentsDao(DataSourceModule instance,
      AppDatabase db) {
    return Preconditions.checkNotNullFromProvides(instance.provideBookmarkJoinContentsDao(db));
  }
}
