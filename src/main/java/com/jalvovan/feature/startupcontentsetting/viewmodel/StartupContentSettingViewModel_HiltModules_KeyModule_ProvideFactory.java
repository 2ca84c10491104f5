/*
 * Supplies the Boolean key-set entry for the view model by delegating to KeyModule.provide, which
 * always yields true. The factory has no state, so create returns one shared instance.
 */
package com.jalvovan.feature.startupcontentsetting.viewmodel;

import dagger.internal.Factory;

public final class StartupContentSettingViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static StartupContentSettingViewModel_HiltModules_KeyModule_ProvideFactory create(
      ) {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return StartupContentSettingViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The nested holder creates the instance on first use of create.
   */
  private static final class InstanceHolder {
    private static final StartupContentSettingViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new StartupContentSettingViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
