/*
 * Supplies a Retrofit instance to Dagger. On every call, get() pulls a base URL string and an
 * OkHttpClient from its two providers and passes them, with the held DataSourceModule, to the
 * static provideM2PlusApplicationStoreRetrofit. That method asks the module to build the Retrofit.
 * Nothing is cached, so each get() repeats both lookups and the module call.
 */
package com.jalvovan.infra.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class DataSourceModule_ProvideM2PlusApplicationStoreRetrofitFactory implements Factory<Retrofit> {
  private final DataSourceModule module;

  private final Provider<String> baseUrlProvider;

  private final Provider<OkHttpClient> okHttpClientProvider;

  public DataSourceModule_ProvideM2PlusApplicationStoreRetrofitFactory(DataSourceModule module,
      Provider<String> baseUrlProvider, Provider<OkHttpClient> okHttpClientProvider) {
    this.module = module;
    this.baseUrlProvider = baseUrlProvider;
    this.okHttpClientProvider = okHttpClientProvider;
  }

  @Override
  public Retrofit get() {
    // Java evaluates arguments left to right, so baseUrlProvider is queried before
    // okHttpClientProvider on every call.
    return provideM2PlusApplicationStoreRetrofit(module, baseUrlProvider.get(), okHttpClientProvider.get());
  }

  public static DataSourceModule_ProvideM2PlusApplicationStoreRetrofitFactory create(
      DataSourceModule module, Provider<String> baseUrlProvider,
      Provider<OkHttpClient> okHttpClientProvider) {
    return new DataSourceModule_ProvideM2PlusApplicationStoreRetrofitFactory(module, baseUrlProvider, okHttpClientProvider);
  }

  public static Retrofit provideM2PlusApplicationStoreRetrofit(DataSourceModule instance,
      String baseUrl, OkHttpClient okHttpClient) {
    // checkNotNullFromProvides throws NullPointerException when the module returns null, so get()
    // never returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideM2PlusApplicationStoreRetrofit(baseUrl, okHttpClient));
  }
}
