package com.jalvovan.infra.di;

import com.jalvovan.infra.database.app.AppDatabase;
import com.jalvovan.infra.database.app.dao.SearchHistoryDao;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.annotation.processing.Generated;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
@Generated(
    value = "dagger.internal.codegen.ComponentProcessor",
    comments = "https://dagger.dev"
)
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast",
    "deprecation",
    "nullness:initialization.field.uninitialized"
})
public final class DataSourceModule_ProvideSearchHistoryDaoFactory implements Factory<SearchHistoryDao> {
  private final DataSourceModule module;

  private final Provider<AppDatabase> dbProvider;

  public DataSourceModule_ProvideSearchHistoryDaoFactory(DataSourceModule module,
      Provider<AppDatabase> dbProvider) {
    this.module = module;
    this.dbProvider = dbProvider;
  }

  @Override
  public SearchHistoryDao get() {
    return provideSearchHistoryDao(module, dbProvider.get());
  }

  public static DataSourceModule_ProvideSearchHistoryDaoFactory create(DataSourceModule module,
      Provider<AppDatabase> dbProvider) {
    return new DataSourceModule_ProvideSearchHistoryDaoFactory(module, dbProvider);
  }

  public static SearchHistoryDao provideSearchHistoryDao(DataSourceModule instance,
      AppDatabase db) {
    return Preconditions.checkNotNullFromProvides(instance.provideSearchHistoryDao(db));
  }
}
