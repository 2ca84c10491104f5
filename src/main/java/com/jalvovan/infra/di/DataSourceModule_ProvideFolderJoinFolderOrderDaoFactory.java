package com.jalvovan.infra.di;

import com.jalvovan.infra.database.app.AppDatabase;
import com.jalvovan.infra.database.app.dao.FolderJoinFolderOrderDao;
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
public final class DataSourceModule_ProvideFolderJoinFolderOrderDaoFactory implements Factory<FolderJoinFolderOrderDao> {
  private final DataSourceModule module;

  private final Provider<AppDatabase> dbProvider;

  public DataSourceModule_ProvideFolderJoinFolderOrderDaoFactory(DataSourceModule module,
      Provider<AppDatabase> dbProvider) {
    this.module = module;
    this.dbProvider = dbProvider;
  }

  @Override
  public FolderJoinFolderOrderDao get() {
    return provideFolderJoinFolderOrderDao(module, dbProvider.get());
  }

  public static DataSourceModule_ProvideFolderJoinFolderOrderDaoFactory create(
      DataSourceModule module, Provider<AppDatabase> dbProvider) {
    return new DataSourceModule_ProvideFolderJoinFolderOrderDaoFactory(module, dbProvider);
  }

  public static FolderJoinFolderOrderDao provideFolderJoinFolderOrderDao(DataSourceModule instance,
      AppDatabase db) {
    return Preconditions.checkNotNullFromProvides(instance.provideFolderJoinFolderOrderDao(db));
  }
}
