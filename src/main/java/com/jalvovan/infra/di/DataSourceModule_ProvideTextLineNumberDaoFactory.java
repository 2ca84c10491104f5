package com.jalvovan.infra.di;

import com.jalvovan.infra.database.app.AppDatabase;
import com.jalvovan.infra.database.app.dao.TextLineNumberDao;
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
public final class DataSourceModule_ProvideTextLineNumberDaoFactory implements Factory<TextLineNumberDao> {
  private final DataSourceModule module;

  private final Provider<AppDatabase> dbProvider;

  public DataSourceModule_ProvideTextLineNumberDaoFactory(DataSourceModule module,
      Provider<AppDatabase> dbProvider) {
    this.module = module;
    this.dbProvider = dbProvider;
  }

  @Override
  public TextLineNumberDao get() {
    return provideTextLineNumberDao(module, dbProvider.get());
  }

  public static DataSourceModule_ProvideTextLineNumberDaoFactory create(DataSourceModule module,
      Provider<AppDatabase> dbProvider) {
    return new DataSourceModule_ProvideTextLineNumberDaoFactory(module, dbProvider);
  }

  public static TextLineNumberDao provideTextLineNumberDao(DataSourceModule instance,
      AppDatabase db) {
    return Preconditions.checkNotNullFromProvides(instance.provideTextLineNumberDao(db));
  }
}
