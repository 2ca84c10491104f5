/*
 * Supplies a user-agent String built by UtilityModule.provideUserAgent from a Context and a
 * version name. get() fetches both from their providers on each call. A null result from the
 * module raises a NullPointerException instead of being injected.
 */
package com.jalvovan.infra.di;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class UtilityModule_ProvideUserAgentFactory implements Factory<String> {
  private final UtilityModule module;

  private final Provider<Context> contextProvider;

  private final Provider<String> versionNameProvider;

  private UtilityModule_ProvideUserAgentFactory(UtilityModule module,
      Provider<Context> contextProvider, Provider<String> versionNameProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.versionNameProvider = versionNameProvider;
  }

  @Override
  public String get() {
    // The Context provider is asked first and the version-name provider second; their results fill
    // the module method's two parameters in that order.
    return provideUserAgent(module, contextProvider.get(), versionNameProvider.get());
  }

  public static UtilityModule_ProvideUserAgentFactory create(UtilityModule module,
      Provider<Context> contextProvider, Provider<String> versionNameProvider) {
    return new UtilityModule_ProvideUserAgentFactory(module, contextProvider, versionNameProvider);
  }

  /**
   * Static entry point without providers, for callers that already hold a Context and a version
   * name.
   */
  public static String provideUserAgent(UtilityModule instance, Context context,
      String versionName) {
    return Preconditions.checkNotNullFromProvides(instance.provideUserAgent(context, versionName));
  }
}
