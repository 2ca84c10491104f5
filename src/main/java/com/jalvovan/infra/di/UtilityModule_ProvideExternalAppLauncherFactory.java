/*
 * Supplies ExternalAppLauncher instances. Each get() asks the context provider for a Context,
 * passes it to UtilityModule.provideExternalAppLauncher and returns the result only if it is
 * non-null.
 */
package com.jalvovan.infra.di;

import android.content.Context;

import com.jalvovan.domain.utility.ExternalAppLauncher;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class UtilityModule_ProvideExternalAppLauncherFactory implements Factory<ExternalAppLauncher> {
  private final UtilityModule module;

  private final Provider<Context> contextProvider;

  private UtilityModule_ProvideExternalAppLauncherFactory(UtilityModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public ExternalAppLauncher get() {
    // The constructor only stores the Context provider, and it is first asked here. The factory
    // caches nothing, so whether callers share one launcher depends on the module method and any
    // scoping.
    return provideExternalAppLauncher(module, contextProvider.get());
  }

  public static UtilityModule_ProvideExternalAppLauncherFactory create(UtilityModule module,
      Provider<Context> contextProvider) {
    return new UtilityModule_ProvideExternalAppLauncherFactory(module, contextProvider);
  }

  public static ExternalAppLauncher provideExternalAppLauncher(UtilityModule instance,
      Context context) {
    return Preconditions.checkNotNullFromProvides(instance.provideExternalAppLauncher(context));
  }
}
