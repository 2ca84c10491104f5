package com.jalvovan.infra.di;

import android.content.Context;
import com.jalvovan.infra.database.userinfo.UserInfoDatabase;
import com.jalvovan.infra.preference.SharedPreference;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.annotation.processing.Generated;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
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
public final class DataSourceModule_ProvideUserInfoDatabaseFactory implements Factory<UserInfoDatabase> {
  private final DataSourceModule module;

  private final Provider<Context> contextProvider;

  private final Provider<SharedPreference> sharedPreferenceProvider;

  public DataSourceModule_ProvideUserInfoDatabaseFactory(DataSourceModule module,
      Provider<Context> contextProvider, Provider<SharedPreference> sharedPreferenceProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.sharedPreferenceProvider = sharedPreferenceProvider;
  }

  @Override
  public UserInfoDatabase get() {
    return provideUserInfoDatabase(module, contextProvider.get(), sharedPreferenceProvider.get());
  }

  public static DataSourceModule_ProvideUserInfoDatabaseFactory create(DataSourceModule module,
      Provider<Context> contextProvider, Provider<SharedPreference> sharedPreferenceProvider) {
    return new DataSourceModule_ProvideUserInfoDatabaseFactory(module, contextProvider, sharedPreferenceProvider);
  }

  public static UserInfoDatabase provideUserInfoDatabase(DataSourceModule instance, Context context,
      SharedPreference sharedPreference) {
    return Preconditions.checkNotNullFromProvides(instance.provideUserInfoDatabase(context, sharedPreference));
  }
}
