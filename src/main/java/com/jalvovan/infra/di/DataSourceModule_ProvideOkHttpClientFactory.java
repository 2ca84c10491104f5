package com.jalvovan.infra.di;

import com.jalvovan.domain.utility.AppCookieManager;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.annotation.processing.Generated;
import okhttp3.OkHttpClient;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("com.jalvovan.domain.di.UserAgent")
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
public final class DataSourceModule_ProvideOkHttpClientFactory implements Factory<OkHttpClient> {
  private final DataSourceModule module;

  private final Provider<AppCookieManager> cookieManagerProvider;

  private final Provider<String> userAgentProvider;

  public DataSourceModule_ProvideOkHttpClientFactory(DataSourceModule module,
      Provider<AppCookieManager> cookieManagerProvider, Provider<String> userAgentProvider) {
    this.module = module;
    this.cookieManagerProvider = cookieManagerProvider;
    this.userAgentProvider = userAgentProvider;
  }

  @Override
  public OkHttpClient get() {
    return provideOkHttpClient(module, cookieManagerProvider.get(), userAgentProvider.get());
  }

  public static DataSourceModule_ProvideOkHttpClientFactory create(DataSourceModule module,
      Provider<AppCookieManager> cookieManagerProvider, Provider<String> userAgentProvider) {
    return new DataSourceModule_ProvideOkHttpClientFactory(module, cookieManagerProvider, userAgentProvider);
  }

  public static OkHttpClient provideOkHttpClient(DataSourceModule instance,
      AppCookieManager cookieManager, String userAgent) {
    return Preconditions.checkNotNullFromProvides(instance.provideOkHttpClient(cookieManager, userAgent));
  }
}
