/*
 * Exposes KeyModule.provide as a Factory<Boolean>. create always returns the single shared
 * instance held by InstanceHolder, and get returns the boxed true marker from provide.
 */
package com.jalvovan.feature.customizeareamodal.viewmodel;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class CustomizeAreaModalViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static CustomizeAreaModalViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return CustomizeAreaModalViewModel_HiltModules.KeyModule.provide();
  }

  // The JVM initializes this holder class on first access, so INSTANCE is built the first time
  // create runs, with no explicit locking.
  private static final class InstanceHolder {
    static final CustomizeAreaModalViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new CustomizeAreaModalViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
