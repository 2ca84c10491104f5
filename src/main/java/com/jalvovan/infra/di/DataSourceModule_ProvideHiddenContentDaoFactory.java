package com.jalvovan.infra.di;

import com.jalvovan.infra.database.app.AppDatabase;
import com.jalvovan.infra.database.app.dao.HiddenContentDao;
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
public final class DataSourceModule_ProvideHiddenContentDaoFactory implements Factory<HiddenContentDao> {
  private final DataSourceModule module;

  private final Provider<AppDatabase> dbProvider;

  public DataSourceModule_ProvideHiddenContentDaoFactory(DataSourceModule module,
      Provider<AppDatabase> dbProvider) {
    this.module = module;
    this.dbProvider = dbProvider;
  }

  @Override
  public HiddenContentDao get() {
    return provideHiddenContentDao(module, dbProvider.get());
  }

  public static DataSourceModule_ProvideHiddenContentDaoFactory create(DataSourceModule module,
      Provider<AppDatabase> dbProvider) {
    return new DataSourceModule_ProvideHiddenContentDaoFactory(module, dbProvider);
  }

  public static HiddenContentDao provideHiddenContentDao(DataSourceModule instance,
      AppDatabase db) {
    return Preconditions.checkNotNullFromProvides(instance.provideHiddenContentDao(db));
  }
}
