package com.jalvovan.infra.di;

import com.jalvovan.infra.rest.RestApiClient;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.annotation.processing.Generated;
import okhttp3.OkHttpClient;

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
public final class DataSourceModule_ProvideRestApiClientFactory implements Factory<RestApiClient> {
  private final DataSourceModule module;

  private final Provider<OkHttpClient> okHttpClientProvider;

  public DataSourceModule_ProvideRestApiClientFactory(DataSourceModule module,
      Provider<OkHttpClient> okHttpClientProvider) {
    this.module = module;
    this.okHttpClientProvider = okHttpClientProvider;
  }

  @Override
  public RestApiClient get() {
    return provideRestApiClient(module, okHttpClientProvider.get());
  }

  public static DataSourceModule_ProvideRestApiClientFactory create(DataSourceModule module,
      Provider<OkHttpClient> okHttpClientProvider) {
    return new DataSourceModule_ProvideRestApiClientFactory(module, okHttpClientProvider);
  }

  public static RestApiClient provideRestApiClient(DataSourceModule instance,
      OkHttpClient okHttpClient) {
    return Preconditions.checkNotNullFromProvides(instance.provideRestApiClient(okHttpClient));
  }
}
