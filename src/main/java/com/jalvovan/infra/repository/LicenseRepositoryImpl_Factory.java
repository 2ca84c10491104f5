/*
 * Builds LicenseRepositoryImpl from eight providers. They supply an Android Context, an
 * M2PlusService, the app database, shared preferences, a Watch, an integer version code, a device
 * model string and a CoroutineContext. create captures the providers, get resolves all of them in
 * parameter order on every call, and newInstance passes the values to the constructor. As a
 * result, each get produces a new repository.
 */
package com.jalvovan.infra.repository;

import android.content.Context;

import com.jalvovan.domain.utility.Watch;
import com.jalvovan.infra.database.app.AppDatabase;
import com.jalvovan.infra.preference.SharedPreference;
import com.jalvovan.infra.rest.M2PlusService;

import dagger.internal.Factory;
import dagger.internal.Provider;

import kotlin.coroutines.CoroutineContext;

public final class LicenseRepositoryImpl_Factory implements Factory<LicenseRepositoryImpl> {
  private final Provider<Context> contextProvider;

  private final Provider<M2PlusService> m2PlusServiceProvider;

  private final Provider<AppDatabase> appDatabaseProvider;

  private final Provider<SharedPreference> sharedPreferenceProvider;

  private final Provider<Watch> watchProvider;

  /**
   * Held as a boxed Integer because providers supply objects, while newInstance takes a primitive
   * int. The value is therefore unboxed in get, and a provider returning null would throw a
   * NullPointerException there, before the repository is built.
   */
  private final Provider<Integer> versionCodeProvider;

  private final Provider<String> deviceModelProvider;

  private final Provider<CoroutineContext> coroutineContextProvider;

  /**
   * Private, so create is the only way to obtain a factory. The providers are stored without
   * checks.
   */
  private LicenseRepositoryImpl_Factory(Provider<Context> contextProvider,
      Provider<M2PlusService> m2PlusServiceProvider, Provider<AppDatabase> appDatabaseProvider,
      Provider<SharedPreference> sharedPreferenceProvider, Provider<Watch> watchProvider,
      Provider<Integer> versionCodeProvider, Provider<String> deviceModelProvider,
      Provider<CoroutineContext> coroutineContextProvider) {
    this.contextProvider = contextProvider;
    this.m2PlusServiceProvider = m2PlusServiceProvider;
    this.appDatabaseProvider = appDatabaseProvider;
    this.sharedPreferenceProvider = sharedPreferenceProvider;
    this.watchProvider = watchProvider;
    this.versionCodeProvider = versionCodeProvider;
    this.deviceModelProvider = deviceModelProvider;
    this.coroutineContextProvider = coroutineContextProvider;
  }

  @Override
  public LicenseRepositoryImpl get() {
    return newInstance(contextProvider.get(), m2PlusServiceProvider.get(), appDatabaseProvider.get(), sharedPreferenceProvider.get(), watchProvider.get(), versionCodeProvider.get(), deviceModelProvider.get(), coroutineContextProvider.get());
  }

  public static LicenseRepositoryImpl_Factory create(Provider<Context> contextProvider,
      Provider<M2PlusService> m2PlusServiceProvider, Provider<AppDatabase> appDatabaseProvider,
      Provider<SharedPreference> sharedPreferenceProvider, Provider<Watch> watchProvider,
      Provider<Integer> versionCodeProvider, Provider<String> deviceModelProvider,
      Provider<CoroutineContext> coroutineContextProvider) {
    return new LicenseRepositoryImpl_Factory(contextProvider, m2PlusServiceProvider, appDatabaseProvider, sharedPreferenceProvider, watchProvider, versionCodeProvider, deviceModelProvider, coroutineContextProvider);
  }

  /**
   * Argument order mirrors the LicenseRepositoryImpl constructor. The version code and device
   * model arrive here as plain values already taken from their providers.
   */
  public static LicenseRepositoryImpl newInstance(Context context, M2PlusService m2PlusService,
      AppDatabase appDatabase, SharedPreference sharedPreference, Watch watch, int versionCode,
      String deviceModel, CoroutineContext coroutineContext) {
    return new LicenseRepositoryImpl(context, m2PlusService, appDatabase, sharedPreference, watch, versionCode, deviceModel, coroutineContext);
  }
}
