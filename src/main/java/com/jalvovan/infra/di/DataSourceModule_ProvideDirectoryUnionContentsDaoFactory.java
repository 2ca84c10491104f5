/*
 * Supplies DirectoryUnionContentsDao to Dagger. On every call, get() takes a UserInfoDatabase from
 * dbProvider and passes it, with the held DataSourceModule, to the static
 * provideDirectoryUnionContentsDao, which asks the module for the DAO. Nothing is cached, so each
 * get() repeats both the provider lookup and the module call.
 */
package com.jalvovan.infra.di;

import com.jalvovan.infra.database.userinfo.UserInfoDatabase;
import com.jalvovan.infra.database.userinfo.dao.DirectoryUnionContentsDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * ディレクトリ系のDAO（Data Access Object）を提供します
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class DataSourceModule_ProvideDirectoryUnionContentsDaoFactory implements Factory<DirectoryUnionContentsDao> {
  private final DataSourceModule module;

  private final Provider<UserInfoDatabase> dbProvider;

  public DataSourceModule_ProvideDirectoryUnionContentsDaoFactory(DataSourceModule module,
      Provider<UserInfoDatabase> dbProvider) {
    this.module = module;
    this.dbProvider = dbProvider;
  }

  @Override
  public DirectoryUnionContentsDao get() {
    return provideDirectoryUnionContentsDao(module, dbProvider.get());
  }

  public static DataSourceModule_ProvideDirectoryUnionContentsDaoFactory create(
      DataSourceModule module, Provider<UserInfoDatabase> dbProvider) {
    // Returns a new factory on each call; building it does not touch the database provider.
    return new DataSourceModule_ProvideDirectoryUnionContentsDaoFactory(module, dbProvider);
  }

  public static DirectoryUnionContentsDao provideDirectoryUnionContentsDao(DataSourceModule instance,
      UserInfoDatabase db) {
    // checkNotNullFromProvides throws NullPointerException when the module returns null, so get()
    // never returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideDirectoryUnionContentsDao(db));
  }
}
