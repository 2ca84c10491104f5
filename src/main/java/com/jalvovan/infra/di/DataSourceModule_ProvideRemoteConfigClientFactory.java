package com.jalvovan.infra.di;

import com.jalvovan.infra.firebase.RemoteConfigClient;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.annotation.processing.Generated;
import kotlinx.coroutines.CoroutineScope;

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
public final class DataSourceModule_ProvideRemoteConfigClientFactory implements Factory<RemoteConfigClient> {
  private final DataSourceModule module;

  private final Provider<CoroutineScope> coroutineScopeProvider;

  public DataSourceModule_ProvideRemoteConfigClientFactory(DataSourceModule module,
      Provider<CoroutineScope> coroutineScopeProvider) {
    this.module = module;
    this.coroutineScopeProvider = coroutineScopeProvider;
  }

  @Override
  public RemoteConfigClient get() {
    return provideRemoteConfigClient(module, coroutineScopeProvider.get());
  }

  public static DataSourceModule_ProvideRemoteConfigClientFactory create(DataSourceModule module,
      Provider<CoroutineScope> coroutineScopeProvider) {
    return new DataSourceModule_ProvideRemoteConfigClientFactory(module, coroutineScopeProvider);
  }

  public static RemoteConfigClient provideRemoteConfigClient(DataSourceModule instance,
      CoroutineScope coroutineScope) {
    return Preconditions.checkNotNullFromProvides(instance.provideRemoteConfigClient(coroutineScope));
  }
}
