/*
 * Gives out the CrashlyticsClient built by DataSourceModule. With no inputs, get() passes straight
 * to the static provide method on each call.
 */
package com.jalvovan.infra.di;

import com.jalvovan.infra.firebase.CrashlyticsClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DataSourceModule_ProvideCrashlyticsClientFactory implements Factory<CrashlyticsClient> {
  private final DataSourceModule module;

  private DataSourceModule_ProvideCrashlyticsClientFactory(DataSourceModule module) {
    this.module = module;
  }

  @Override
  public CrashlyticsClient get() {
    return provideCrashlyticsClient(module);
  }

  public static DataSourceModule_ProvideCrashlyticsClientFactory create(DataSourceModule module) {
    return new DataSourceModule_ProvideCrashlyticsClientFactory(module);
  }

  public static CrashlyticsClient provideCrashlyticsClient(DataSourceModule instance) {
    // A null client from the module is turned into a NullPointerException here rather than being
    // injected.
    return Preconditions.checkNotNullFromProvides(instance.provideCrashlyticsClient());
  }
}
