/*
 * Supplies KeyModule's constant true as a boxed Boolean. create always hands back one shared
 * instance, held in a nested holder class so that it is built only on first use.
 */
package com.jalvovan.feature.tab.home.viewmodel;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class HomeTabViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static HomeTabViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return HomeTabViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final HomeTabViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new HomeTabViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
