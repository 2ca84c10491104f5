/*
 * Supplies the android.webkit CookieManager by asking DataSourceModule for it. The factory has no
 * other inputs, so get() just calls the static provide method.
 */
package com.jalvovan.infra.di;

import android.webkit.CookieManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DataSourceModule_ProvideCookieManagerFactory implements Factory<CookieManager> {
  private final DataSourceModule module;

  private DataSourceModule_ProvideCookieManagerFactory(DataSourceModule module) {
    this.module = module;
  }

  @Override
  public CookieManager get() {
    return provideCookieManager(module);
  }

  public static DataSourceModule_ProvideCookieManagerFactory create(DataSourceModule module) {
    return new DataSourceModule_ProvideCookieManagerFactory(module);
  }

  public static CookieManager provideCookieManager(DataSourceModule instance) {
    // Throws a NullPointerException if the module returns null instead of a CookieManager.
    return Preconditions.checkNotNullFromProvides(instance.provideCookieManager());
  }
}
