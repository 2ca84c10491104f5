/*
 * Exposes KeyModule's boolean through Dagger's Factory interface as one shared instance. get()
 * boxes the value from provide(), which forwards to KeyModule.provide. create() returns the
 * instance held by InstanceHolder.
 */
package com.jalvovan.feature.advancedsetting.viewmodel;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast",
    "deprecation"
})
public final class AdvancedSettingViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static AdvancedSettingViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return AdvancedSettingViewModel_HiltModules.KeyModule.provide();
  }

  // The JVM initializes this holder once, on first access, so INSTANCE is built when create() is
  // first called.
  private static final class InstanceHolder {
    private static final AdvancedSettingViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new AdvancedSettingViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
