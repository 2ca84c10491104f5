/*
 * Supplies the key-set marker to Dagger through one shared instance; get and provide both delegate
 * to KeyModule.provide, which returns true.
 */
package com.jalvovan.feature.tab.tabcommon.viewmodel;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "cast"
})
public final class TabViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static TabViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return TabViewModel_HiltModules.KeyModule.provide();
  }

  // The holder defers creating INSTANCE until create first touches it, and class initialisation
  // runs that creation once.
  private static final class InstanceHolder {
    static final TabViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new TabViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
