package com.jalvovan.infra.di;

import android.content.SharedPreferences;
import com.jalvovan.infra.preference.SharedPreference;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.annotation.processing.Generated;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("com.jalvovan.infra.di.M2PLPrefs")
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
public final class DataSourceModule_ProvideSharedPreferenceFactory implements Factory<SharedPreference> {
  private final DataSourceModule module;

  private final Provider<SharedPreferences> sharedPreferencesProvider;

  public DataSourceModule_ProvideSharedPreferenceFactory(DataSourceModule module,
      Provider<SharedPreferences> sharedPreferencesProvider) {
    this.module = module;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  @Override
  public SharedPreference get() {
    return provideSharedPreference(module, sharedPreferencesProvider.get());
  }

  public static DataSourceModule_ProvideSharedPreferenceFactory create(DataSourceModule module,
      Provider<SharedPreferences> sharedPreferencesProvider) {
    return new DataSourceModule_ProvideSharedPreferenceFactory(module, sharedPreferencesProvider);
  }

  public static SharedPreference provideSharedPreference(DataSourceModule instance,
      SharedPreferences sharedPreferences) {
    return Preconditions.checkNotNullFromProvides(instance.provideSharedPreference(sharedPreferences));
  }
}
