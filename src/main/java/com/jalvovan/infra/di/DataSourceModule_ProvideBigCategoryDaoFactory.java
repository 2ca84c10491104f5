/*
 * Supplies BigCategoryDao to Dagger. On every call, get() fetches a Context from its provider and
 * passes it, with the held DataSourceModule, to the static provideBigCategoryDao, which asks the
 * module for the DAO. The factory keeps no instance between calls, so each get() asks the module
 * again.
 */
package com.jalvovan.infra.di;

import android.content.Context;

import com.jalvovan.infra.database.adoptdrug.dao.BigCategoryDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * 大カテゴリーのDAO（Data Access Object）を提供します
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class DataSourceModule_ProvideBigCategoryDaoFactory implements Factory<BigCategoryDao> {
  private final DataSourceModule module;

  private final Provider<Context> contextProvider;

  public DataSourceModule_ProvideBigCategoryDaoFactory(DataSourceModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public BigCategoryDao get() {
    return provideBigCategoryDao(module, contextProvider.get());
  }

  public static DataSourceModule_ProvideBigCategoryDaoFactory create(DataSourceModule module,
      Provider<Context> contextProvider) {
    return new DataSourceModule_ProvideBigCategoryDaoFactory(module, contextProvider);
  }

  public static BigCategoryDao provideBigCategoryDao(DataSourceModule instance,
      Context context) {
    // checkNotNullFromProvides throws NullPointerException if the module returns null, so get()
    // never hands out null.
    return Preconditions.checkNotNullFromProvides(instance.provideBigCategoryDao(context));
  }
}
