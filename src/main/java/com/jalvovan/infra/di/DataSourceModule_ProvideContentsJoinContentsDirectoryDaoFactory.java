/*
 * Supplies ContentsJoinContentsDirectoryDao to Dagger. On every call, get() takes a
 * UserInfoDatabase from dbProvider and passes it, with the held DataSourceModule, to the static
 * provideContentsJoinContentsDirectoryDao, which asks the module for the DAO. Nothing is cached
 * here, so each get() repeats both the provider lookup and the module call.
 */
package com.jalvovan.infra.di;

import com.jalvovan.infra.database.userinfo.UserInfoDatabase;
import com.jalvovan.infra.database.userinfo.dao.ContentsJoinContentsDirectoryDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class DataSourceModule_ProvideContentsJoinContentsDirectoryDaoFactory implements Factory<ContentsJoinContentsDirectoryDao> {
  private final DataSourceModule module;

  private final Provider<UserInfoDatabase> dbProvider;

  public DataSourceModule_ProvideContentsJoinContentsDirectoryDaoFactory(DataSourceModule module,
      Provider<UserInfoDatabase> dbProvider) {
    this.module = module;
    this.dbProvider = dbProvider;
  }

  @Override
  public ContentsJoinContentsDirectoryDao get() {
    return provideContentsJoinContentsDirectoryDao(module, dbProvider.get());
  }

  public static DataSourceModule_ProvideContentsJoinContentsDirectoryDaoFactory create(
      DataSourceModule module, Provider<UserInfoDatabase> dbProvider) {
    // Returns a new factory on each call; building it does not touch the database provider.
    return new DataSourceModule_ProvideContentsJoinContentsDirectoryDaoFactory(module, dbProvider);
  }

  public static ContentsJoinContentsDirectoryDao provideContentsJoinContentsDirectoryDao(
      DataSourceModule instance, UserInfoDatabase db) {
    // checkNotNullFromProvides throws NullPointerException when the module yields null, so get()
    // never returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideContentsJoinContentsDirectoryDao(db));
  }
}
