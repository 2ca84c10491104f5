/*
 * Builds the AppCookieManager through DataSourceModule from three inputs: the platform
 * CookieManager, a SharedPreference and a Watch. get() resolves each provider in that argument
 * order and passes the results to the static provide method, which throws if the module hands back
 * null.
 */
package com.jalvovan.infra.di;

import android.webkit.CookieManager;

import com.jalvovan.domain.utility.AppCookieManager;
import com.jalvovan.domain.utility.Watch;
import com.jalvovan.infra.preference.SharedPreference;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DataSourceModule_ProvideAppCookieManagerFactory implements Factory<AppCookieManager> {
  private final DataSourceModule module;

  private final Provider<CookieManager> cookieManagerProvider;

  private final Provider<SharedPreference> sharedPreferenceProvider;

  private final Provider<Watch> watchProvider;

  // The constructor is private, so create() is the only way to get a factory; it only stores the
  // module and providers for later get() calls.
  private DataSourceModule_ProvideAppCookieManagerFactory(DataSourceModule module,
      Provider<CookieManager> cookieManagerProvider,
      Provider<SharedPreference> sharedPreferenceProvider, Provider<Watch> watchProvider) {
    this.module = module;
    this.cookieManagerProvider = cookieManagerProvider;
    this.sharedPreferenceProvider = sharedPreferenceProvider;
    this.watchProvider = watchProvider;
  }

  @Override
  public AppCookieManager get() {
    // The providers are asked on every call and nothing here keeps the result.
    return provideAppCookieManager(module, cookieManagerProvider.get(), sharedPreferenceProvider.get(), watchProvider.get());
  }

  public static DataSourceModule_ProvideAppCookieManagerFactory create(DataSourceModule module,
      Provider<CookieManager> cookieManagerProvider,
      Provider<SharedPreference> sharedPreferenceProvider, Provider<Watch> watchProvider) {
    return new DataSourceModule_ProvideAppCookieManagerFactory(module, cookieManagerProvider, sharedPreferenceProvider, watchProvider);
  }

  // Static entry point that callers already holding the three arguments can use without a factory
  // instance.
  public static AppCookieManager provideAppCookieManager(DataSourceModule instance,
      CookieManager cookieManager, SharedPreference sharedPreference, Watch watch) {
    return Preconditions.checkNotNullFromProvides(instance.provideAppCookieManager(cookieManager, sharedPreference, watch));
  }
}
