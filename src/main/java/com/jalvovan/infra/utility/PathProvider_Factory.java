/*
 * Builds PathProvider instances for Dagger by taking a Context and a SharedPreference from two
 * providers on each get call and passing them to the PathProvider constructor. create stores the
 * providers, and newInstance is the direct construction path that get delegates to.
 */
package com.jalvovan.infra.utility;

import android.content.Context;

import com.jalvovan.infra.preference.SharedPreference;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class PathProvider_Factory implements Factory<PathProvider> {
  private final Provider<Context> contextProvider;

  private final Provider<SharedPreference> sharedPreferenceProvider;

  private PathProvider_Factory(Provider<Context> contextProvider,
      Provider<SharedPreference> sharedPreferenceProvider) {
    this.contextProvider = contextProvider;
    this.sharedPreferenceProvider = sharedPreferenceProvider;
  }

  @Override
  public PathProvider get() {
    // Each call asks both providers again, so whether results share a Context or preference object
    // depends on how those providers are scoped.
    return newInstance(contextProvider.get(), sharedPreferenceProvider.get());
  }

  public static PathProvider_Factory create(Provider<Context> contextProvider,
      Provider<SharedPreference> sharedPreferenceProvider) {
    return new PathProvider_Factory(contextProvider, sharedPreferenceProvider);
  }

  public static PathProvider newInstance(Context context, SharedPreference sharedPreference) {
    return new PathProvider(context, sharedPreference);
  }
}
