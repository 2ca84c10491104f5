/*
 * Supplies DirectoryDao to Dagger. On every call, get() takes a UserInfoDatabase from dbProvider
 * and passes it, with the held DataSourceModule, to the static provideDirectoryDao, which asks the
 * module for the DAO. Nothing is cached, so each get() repeats both the provider lookup and the
 * module call.
 */
package com.jalvovan.infra.di;

import com.jalvovan.infra.database.userinfo.UserInfoDatabase;
import com.jalvovan.infra.database.userinfo.dao.DirectoryDao;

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
public final class DataSourceModule_ProvideDirectoryDaoFactory implements Factory<DirectoryDao> {
  private final DataSourceModule module;

  private final Provider<UserInfoDatabase> dbProvider;

  public DataSourceModule_ProvideDirectoryDaoFactory(DataSourceModule module,
      Provider<UserInfoDatabase> dbProvider) {
    this.module = module;
    this.dbProvider = dbProvider;
  }

  @Override
  public DirectoryDao get() {
    return provideDirectoryDao(module, dbProvider.get());
  }

  public static DataSourceModule_ProvideDirectoryDaoFactory create(DataSourceModule module,
      Provider<UserInfoDatabase> dbProvider) {
    return new DataSourceModule_ProvideDirectoryDaoFactory(module, dbProvider);
  }

  public static DirectoryDao provideDirectoryDao(DataSourceModule instance, UserInfoDatabase db) {
    // checkNotNullFromProvides throws NullPointerException when the module returns null, so get()
    // never returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideDirectoryDao(db));
  }
}
