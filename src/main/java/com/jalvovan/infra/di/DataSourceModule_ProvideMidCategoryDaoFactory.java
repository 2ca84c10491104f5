/*
 * Supplies MidCategoryDao to Dagger. On every call, get() fetches a Context from its provider and
 * passes it, with the held DataSourceModule, to the static provideMidCategoryDao, which asks the
 * module for the DAO. The factory keeps no instance between calls, so each get() asks the module
 * again.
 */
package com.jalvovan.infra.di;

import android.content.Context;

import com.jalvovan.infra.database.adoptdrug.dao.MidCategoryDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * 中カテゴリーのDAO（Data Access Object）を提供します
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class DataSourceModule_ProvideMidCategoryDaoFactory implements Factory<MidCategoryDao> {
  private final DataSourceModule module;

  private final Provider<Context> contextProvider;

  public DataSourceModule_ProvideMidCategoryDaoFactory(DataSourceModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public MidCategoryDao get() {
    return provideMidCategoryDao(module, contextProvider.get());
  }

  public static DataSourceModule_ProvideMidCategoryDaoFactory create(DataSourceModule module,
      Provider<Context> contextProvider) {
    return new DataSourceModule_ProvideMidCategoryDaoFactory(module, contextProvider);
  }

  public static MidCategoryDao provideMidCategoryDao(DataSourceModule instance, Context context) {
    // checkNotNullFromProvides throws NullPointerException if the module returns null, so get()
    // never hands out null.
    return Preconditions.checkNotNullFromProvides(instance.provideMidCategoryDao(context));
  }
}
