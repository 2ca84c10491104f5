/*
 * Produces an AppsFlyerClient from DataSourceModule, giving it the CoroutineScope taken from
 * processCoroutineScopeProvider. Each get() resolves the scope, calls the module and fails with a
 * NullPointerException if the module returns null.
 */
package com.jalvovan.infra.di;

import com.jalvovan.infra.appsflyer.AppsFlyerClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import kotlinx.coroutines.CoroutineScope;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DataSourceModule_ProvideAppsFlyerClientFactory implements Factory<AppsFlyerClient> {
  private final DataSourceModule module;

  // The scope is passed through unchanged; which scope it is depends on whatever is bound behind
  // this provider.
  private final Provider<CoroutineScope> processCoroutineScopeProvider;

  private DataSourceModule_ProvideAppsFlyerClientFactory(DataSourceModule module,
      Provider<CoroutineScope> processCoroutineScopeProvider) {
    this.module = module;
    this.processCoroutineScopeProvider = processCoroutineScopeProvider;
  }

  @Override
  public AppsFlyerClient get() {
    return provideAppsFlyerClient(module, processCoroutineScopeProvider.get());
  }

  public static DataSourceModule_ProvideAppsFlyerClientFactory create(DataSourceModule module,
      Provider<CoroutineScope> processCoroutineScopeProvider) {
    return new DataSourceModule_ProvideAppsFlyerClientFactory(module, processCoroutineScopeProvider);
  }

  public static AppsFlyerClient provideAppsFlyerClient(DataSourceModule instance,
      CoroutineScope processCoroutineScope) {
    // The null check wraps the module call, so a missing client fails here rather than at its
    // first use.
    return Preconditions.checkNotNullFromProvides(instance.provideAppsFlyerClient(processCoroutineScope));
  }
}
