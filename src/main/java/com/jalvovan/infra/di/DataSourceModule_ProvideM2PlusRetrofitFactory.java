package com.jalvovan.infra.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.annotation.processing.Generated;
import okhttp3.OkHttpClient;
import retrofit2.Converter;
import retrofit2.Retrofit;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata({
    "com.jalvovan.infra.di.M2PlusRetrofit",
    "com.jalvovan.infra.di.M2PlusBaseUrl",
    "com.jalvovan.infra.di.M2PlusRetrofitConverterFactory"
})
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
public final class DataSourceModule_ProvideM2PlusRetrofitFactory implements Factory<Retrofit> {
  private final DataSourceModule module;

  private final Provider<String> baseUrlProvider;

  private final Provider<OkHttpClient> okHttpClientProvider;

  private final Provider<Converter.Factory> converterFactoryProvider;

  public DataSourceModule_ProvideM2PlusRetrofitFactory(DataSourceModule module,
      Provider<String> baseUrlProvider, Provider<OkHttpClient> okHttpClientProvider,
      Provider<Converter.Factory> converterFactoryProvider) {
    this.module = module;
    this.baseUrlProvider = baseUrlProvider;
    this.okHttpClientProvider = okHttpClientProvider;
    this.converterFactoryProvider = converterFactoryProvider;
  }

  @Override
  public Retrofit get() {
    return provideM2PlusRetrofit(module, baseUrlProvider.get(), okHttpClientProvider.get(), converterFactoryProvider.get());
  }

  public static DataSourceModule_ProvideM2PlusRetrofitFactory create(DataSourceModule module,
      Provider<String> baseUrlProvider, Provider<OkHttpClient> okHttpClientProvider,
      Provider<Converter.Factory> converterFactoryProvider) {
    return new DataSourceModule_ProvideM2PlusRetrofitFactory(module, baseUrlProvider, okHttpClientProvider, converterFactoryProvider);
  }

  public static Retrofit provideM2PlusRetrofit(DataSourceModule instance, String baseUrl,
      OkHttpClient okHttpClient, Converter.Factory converterFactory) {
    return Preconditions.checkNotNullFromProvides(instance.provideM2PlusRetrofit(baseUrl, okHttpClient, converterFactory));
  }
}
