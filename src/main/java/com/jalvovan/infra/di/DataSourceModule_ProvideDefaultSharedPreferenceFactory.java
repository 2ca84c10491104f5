/*
 * Turns a platform SharedPreferences into the app's DefaultSharedPreference through
 * DataSourceModule. get() resolves the SharedPreferences from defaultSharedPreferencesProvider and
 * passes it to the module. The static provide method throws if the module returns null.
 */
package com.jalvovan.infra.di;

import android.content.SharedPreferences;

import com.jalvovan.infra.preference.DefaultSharedPreference;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DataSourceModule_ProvideDefaultSharedPreferenceFactory implements Factory<DefaultSharedPreference> {
  private final DataSourceModule module;

  // This provider yields the android SharedPreferences type, while the factory returns the
  // app-level DefaultSharedPreference. Only the module call turns one into the other.
  private final Provider<SharedPreferences> defaultSharedPreferencesProvider;

  private DataSourceModule_ProvideDefaultSharedPreferenceFactory(DataSourceModule module,
      Provider<SharedPreferences> defaultSharedPreferencesProvider) {
    this.module = module;
    this.defaultSharedPreferencesProvider = defaultSharedPreferencesProvider;
  }

  @Override
  public DefaultSharedPreference get() {
    return provideDefaultSharedPreference(module, defaultSharedPreferencesProvider.get());
  }

  public static DataSourceModule_ProvideDefaultSharedPreferenceFactory create(
      DataSourceModule module, Provider<SharedPreferences> defaultSharedPreferencesProvider) {
    return new DataSourceModule_ProvideDefaultSharedPreferenceFactory(module, defaultSharedPreferencesProvider);
  }

  public static DefaultSharedPreference provideDefaultSharedPreference(DataSourceModule instance,
      SharedPreferences defaultSharedPreferences) {
    // A null result from the module ends in a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideDefaultSharedPreference(defaultSharedPreferences));
  }
}
