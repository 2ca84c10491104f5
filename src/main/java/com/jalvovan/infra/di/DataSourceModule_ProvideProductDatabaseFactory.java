package com.jalvovan.infra.di;

import android.content.Context;
import com.jalvovan.infra.database.product.ProductDatabase;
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
public final class DataSourceModule_ProvideProductDatabaseFactory implements Factory<ProductDatabase> {
  private final DataSourceModule module;

  private final Provider<Context> contextProvider;

  public DataSourceModule_ProvideProductDatabaseFactory(DataSourceModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public ProductDatabase get() {
    return provideProductDatabase(module, contextProvider.get());
  }

  public static DataSourceModule_ProvideProductDatabaseFactory create(DataSourceModule module,
      Provider<Context> contextProvider) {
    return new DataSourceModule_ProvideProductDatabaseFactory(module, contextProvider);
  }

  public static ProductDatabase provideProductDatabase(DataSourceModule instance, Context context) {
    return Preconditions.checkNotNullFromProvides(instance.provideProductDatabase(context));
  }
}
