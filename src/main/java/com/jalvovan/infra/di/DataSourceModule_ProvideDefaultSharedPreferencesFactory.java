/*
 * Obtains the platform SharedPreferences from DataSourceModule, given a Context resolved through
 * contextProvider. Each get() resolves the Context and calls the module, and the static provide
 * method rejects null.
 */
package com.jalvovan.infra.di;

import android.content.Context;
import android.content.SharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DataSourceModule_ProvideDefaultSharedPreferencesFactory implements Factory<SharedPreferences> {
  private final DataSourceModule module;

  // The Context is requested only when get() runs, not when the factory is created.
  private final Provider<Context> contextProvider;

  private DataSourceModule_ProvideDefaultSharedPreferencesFactory(DataSourceModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public SharedPreferences get() {
    return provideDefaultSharedPreferences(module, contextProvider.get());
  }

  public static DataSourceModule_ProvideDefaultSharedPreferencesFactory create(
      DataSourceModule module, Provider<Context> contextProvider) {
    return new DataSourceModule_ProvideDefaultSharedPreferencesFactory(module, contextProvider);
  }

  public static SharedPreferences provideDefaultSharedPreferences(DataSourceModule instance,
      Context context) {
    // The Context is passed to the module unchanged, and the module decides what SharedPreferences
    // to return. This method only checks the result for null.
    return Preconditions.checkNotNullFromProvides(instance.provideDefaultSharedPreferences(context));
  }
}
