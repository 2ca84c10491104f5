package com.jalvovan.infra.di;

import com.jalvovan.infra.database.userinfo.UserInfoDatabase;
import com.jalvovan.infra.database.userinfo.dao.ContentsDao;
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
public final class DataSourceModule_ProvideUserInfoContentsDaoFactory implements Factory<ContentsDao> {
  private final DataSourceModule module;

  private final Provider<UserInfoDatabase> dbProvider;

  public DataSourceModule_ProvideUserInfoContentsDaoFactory(DataSourceModule module,
      Provider<UserInfoDatabase> dbProvider) {
    this.module = module;
    this.dbProvider = dbProvider;
  }

  @Override
  public ContentsDao get() {
    return provideUserInfoContentsDao(module, dbProvider.get());
  }

  public static DataSourceModule_ProvideUserInfoContentsDaoFactory create(DataSourceModule module,
      Provider<UserInfoDatabase> dbProvider) {
    return new DataSourceModule_ProvideUserInfoContentsDaoFactory(module, dbProvider);
  }

  public static ContentsDao provideUserInfoContentsDao(DataSourceModule instance,
      UserInfoDatabase db) {
    return Preconditions.checkNotNullFromProvides(instance.provideUserInfoContentsDao(db));
  }
}
