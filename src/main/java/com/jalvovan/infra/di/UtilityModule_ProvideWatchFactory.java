/*
 * Supplies a Watch from UtilityModule.provideWatch, which needs no dependencies. get() delegates
 * to the static method, which fails fast on a null result.
 */
package com.jalvovan.infra.di;

import com.jalvovan.domain.utility.Watch;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class UtilityModule_ProvideWatchFactory implements Factory<Watch> {
  private final UtilityModule module;

  private UtilityModule_ProvideWatchFactory(UtilityModule module) {
    this.module = module;
  }

  @Override
  public Watch get() {
    return provideWatch(module);
  }

  /**
   * Only stores the module; nothing is called on it until get() runs.
   */
  public static UtilityModule_ProvideWatchFactory create(UtilityModule module) {
    return new UtilityModule_ProvideWatchFactory(module);
  }

  public static Watch provideWatch(UtilityModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideWatch());
  }
}
