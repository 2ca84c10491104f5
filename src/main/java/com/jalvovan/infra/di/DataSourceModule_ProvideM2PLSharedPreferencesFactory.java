package com.jalvovan.infra.di;

import android.content.Context;
import android.content.SharedPreferences;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.annotation.processing.Generated;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata({
    "com.jalvovan.infra.di.M2PLPrefs",
    "dagger.hilt.android.qualifiers.ApplicationContext"
})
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
public final class DataSourceModule_ProvideM2PLSharedPreferencesFactory implements Factory<SharedPreferences> {
  private final DataSourceModule module;

  private final Provider<Context> contextProvider;

  public DataSourceModule_ProvideM2PLSharedPreferencesFactory(DataSourceModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public SharedPreferences get() {
    return provideM2PLSharedPreferences(module, contextProvider.get());
  }

  public static DataSourceModule_ProvideM2PLSharedPreferencesFactory create(DataSourceModule module,
      Provider<Context> contextProvider) {
    return new DataSourceModule_ProvideM2PLSharedPreferencesFactory(module, contextProvider);
  }

  public static SharedPreferences provideM2PLSharedPreferences(DataSourceModule instance,
      Context context) {
    return Preconditions.checkNotNullFromProvides(instance.provideM2PLSharedPreferences(context));
  }
}
