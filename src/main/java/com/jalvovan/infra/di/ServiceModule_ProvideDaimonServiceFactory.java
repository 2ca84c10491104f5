package com.jalvovan.infra.di;

import com.jalvovan.infra.rest.DaimonService;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.annotation.processing.Generated;
import okhttp3.OkHttpClient;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("com.jalvovan.infra.di.DaimonBaseUrl")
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
public final class ServiceModule_ProvideDaimonServiceFactory implements Factory<DaimonService> {
  private final ServiceModule module;

  private final Provider<String> baseUrlProvider;

  private final Provider<OkHttpClient> okHttpClientProvider;

  public ServiceModule_ProvideDaimonServiceFactory(ServiceModule module,
      Provider<String> baseUrlProvider, Provider<OkHttpClient> okHttpClientProvider) {
    this.module = module;
    this.baseUrlProvider = baseUrlProvider;
    this.okHttpClientProvider = okHttpClientProvider;
  }

  @Override
  public DaimonService get() {
    return provideDaimonService(module, baseUrlProvider.get(), okHttpClientProvider.get());
  }

  public static ServiceModule_ProvideDaimonServiceFactory create(ServiceModule module,
      Provider<String> baseUrlProvider, Provider<OkHttpClient> okHttpClientProvider) {
    return new ServiceModule_ProvideDaimonServiceFactory(module, baseUrlProvider, okHttpClientProvider);
  }

  public static DaimonService provideDaimonService(ServiceModule instance, String baseUrl,
      OkHttpClient okHttpClient) {
    return Preconditions.checkNotNullFromProvides(instance.provideDaimonService(baseUrl, okHttpClient));
  }
}
