/*
 * Builds the DeprecatedUserInfoDatabase through DataSourceModule from a Context and a
 * SharedPreference. get() resolves contextProvider first and sharedPreferenceProvider second, then
 * passes both in that order to the static provide method, which throws if the module returns null.
 */
package com.jalvovan.infra.di;

import android.content.Context;

import com.jalvovan.infra.database.userinfo.DeprecatedUserInfoDatabase;
import com.jalvovan.infra.preference.SharedPreference;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DataSourceModule_ProvideDeprecatedUserInfoDatabaseFactory implements Factory<DeprecatedUserInfoDatabase> {
  private final DataSourceModule module;

  private final Provider<Context> contextProvider;

  // This is the app's SharedPreference type, not the android SharedPreferences type used by other
  // factories in this package.
  private final Provider<SharedPreference> sharedPreferenceProvider;

  private DataSourceModule_ProvideDeprecatedUserInfoDatabaseFactory(DataSourceModule module,
      Provider<Context> contextProvider, Provider<SharedPreference> sharedPreferenceProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.sharedPreferenceProvider = sharedPreferenceProvider;
  }

  @Override
  public DeprecatedUserInfoDatabase get() {
    // Both providers are asked again on every call, each time the database is requested.
    return provideDeprecatedUserInfoDatabase(module, contextProvider.get(), sharedPreferenceProvider.get());
  }

  public static DataSourceModule_ProvideDeprecatedUserInfoDatabaseFactory create(
      DataSourceModule module, Provider<Context> contextProvider,
      Provider<SharedPreference> sharedPreferenceProvider) {
    return new DataSourceModule_ProvideDeprecatedUserInfoDatabaseFactory(module, contextProvider, sharedPreferenceProvider);
  }

  public static DeprecatedUserInfoDatabase provideDeprecatedUserInfoDatabase(
      DataSourceModule instance, Context context, SharedPreference sharedPreference) {
    // A null database from the module raises a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.provideDeprecatedUserInfoDatabase(context, sharedPreference));
  }
}
