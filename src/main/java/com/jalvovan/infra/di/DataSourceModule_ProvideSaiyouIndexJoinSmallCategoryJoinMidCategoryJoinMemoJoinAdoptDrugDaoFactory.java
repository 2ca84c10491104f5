package com.jalvovan.infra.di;

import android.content.Context;
import com.jalvovan.infra.database.adoptdrug.dao.SaiyouIndexJoinSmallCategoryJoinMidCategoryJoinMemoJoinAdoptDrugDao;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.annotation.processing.Generated;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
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
public final class DataSourceModule_ProvideSaiyouIndexJoinSmallCategoryJoinMidCategoryJoinMemoJoinAdoptDrugDaoFactory implements Factory<SaiyouIndexJoinSmallCategoryJoinMidCategoryJoinMemoJoinAdoptDrugDao> {
  private final DataSourceModule module;

  private final Provider<Context> contextProvider;

  public DataSourceModule_ProvideSaiyouIndexJoinSmallCategoryJoinMidCategoryJoinMemoJoinAdoptDrugDaoFactory(
      DataSourceModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public SaiyouIndexJoinSmallCategoryJoinMidCategoryJoinMemoJoinAdoptDrugDao get() {
    return provideSaiyouIndexJoinSmallCategoryJoinMidCategoryJoinMemoJoinAdoptDrugDao(module, contextProvider.get());
  }

  public static DataSourceModule_ProvideSaiyouIndexJoinSmallCategoryJoinMidCategoryJoinMemoJoinAdoptDrugDaoFactory create(
      DataSourceModule module, Provider<Context> contextProvider) {
    return new DataSourceModule_ProvideSaiyouIndexJoinSmallCategoryJoinMidCategoryJoinMemoJoinAdoptDrugDaoFactory(module, contextProvider);
  }

  public static SaiyouIndexJoinSmallCategoryJoinMidCategoryJoinMemoJoinAdoptDrugDao provideSaiyouIndexJoinSmallCategoryJoinMidCategoryJoinMemoJoinAdoptDrugDao(
      DataSourceModule instance, Context context) {
    return Preconditions.checkNotNullFromProvides(instance.provideSaiyouIndexJoinSmallCategoryJoinMidCategoryJoinMemoJoinAdoptDrugDao(context));
  }
}
