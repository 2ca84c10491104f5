/*
 * Supplies ContentsDirectoryDao to Dagger. On every call, get() takes a UserInfoDatabase from
 * dbProvider and passes it, with the held DataSourceModule, to the static
 * provideContentsDirectoryDao, which asks the module for the DAO. Nothing is cached here, so each
 * get() repeats both the provider lookup and the module call.
 */
package com.jalvovan.infra.di;

import com.jalvovan.infra.database.userinfo.UserInfoDatabase;
import com.jalvovan.infra.database.userinfo.dao.ContentsDirectoryDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * ユーザー情報系のDAO（Data Access Object）を提供します
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class DataSourceModule_ProvideContentsDirectoryDaoFactory implements Factory<ContentsDirectoryDao> {
  private final DataSourceModule module;

  private final Provider<UserInfoDatabase> dbProvider;

  public DataSourceModule_ProvideContentsDirectoryDaoFactory(DataSourceModule module,
      Provider<UserInfoDatabase> dbProvider) {
    this.module = module;
    this.dbProvider = dbProvider;
  }

  @Override
  public ContentsDirectoryDao get() {
    return provideContentsDirectoryDao(module, dbProvider.get());
  }

  public static DataSourceModule_ProvideContentsDirectoryDaoFactory create(DataSourceModule module,
      Provider<UserInfoDatabase> dbProvider) {
    // Returns a new factory on each call; it does not look up the database until get() runs.
    return new DataSourceModule_ProvideContentsDirectoryDaoFactory(module, dbProvider);
  }

  public static ContentsDirectoryDao provideContentsDirectoryDao(DataSourceModule instance,
      UserInfoDatabase db) {
    // checkNotNullFromProvides throws NullPointerException if the module returns null, so get()
    // never hands out null.
    return Preconditions.checkNotNullFromProvides(instance.provideContentsDirectoryDao(db));
  }
}
