/*
 * Supplies ContentsJoinContentsDirectoryJoinDirectoryDao to Dagger. On every call, get() takes a
 * UserInfoDatabase from dbProvider and passes it, with the held DataSourceModule, to the static
 * provideContentsJoinContentsDirectoryJoinDirectoryDao, which asks the module for the DAO. Nothing
 * is cached, so each get() repeats both the provider lookup and the module call.
 */
package com.jalvovan.infra.di;

import com.jalvovan.infra.database.userinfo.UserInfoDatabase;
import com.jalvovan.infra.database.userinfo.dao.ContentsJoinContentsDirectoryJoinDirectoryDao;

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
public final class DataSourceModule_ProvideContentsJoinContentsDirectoryJoinDirectoryDaoFactory implements Factory<ContentsJoinContentsDirectoryJoinDirectoryDao> {
  private final DataSourceModule module;

  private final Provider<UserInfoDatabase> dbProvider;

  public DataSourceModule_ProvideContentsJoinContentsDirectoryJoinDirectoryDaoFactory(
      DataSourceModule module, Provider<UserInfoDatabase> dbProvider) {
    this.module = module;
    this.dbProvider = dbProvider;
  }

  @Override
  public ContentsJoinContentsDirectoryJoinDirectoryDao get() {
    return provideContentsJoinContentsDirectoryJoinDirectoryDao(module, dbProvider.get());
  }

  public static DataSourceModule_ProvideContentsJoinContentsDirectoryJoinDirectoryDaoFactory create(
      DataSourceModule module, Provider<UserInfoDatabase> dbProvider) {
    // Returns a new factory on each call; the database provider is only consulted later, in get().
    return new DataSourceModule_ProvideContentsJoinContentsDirectoryJoinDirectoryDaoFactory(module, dbProvider);
  }

  public static ContentsJoinContentsDirectoryJoinDirectoryDao provideContentsJoinContentsDirectoryJoinDirectoryDao(
      DataSourceModule instance, UserInfoDatabase db) {
    // checkNotNullFromProvides throws NullPointerException when the module yields null, so get()
    // never returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideContentsJoinContentsDirectoryJoinDirectoryDao(db));
  }
}
