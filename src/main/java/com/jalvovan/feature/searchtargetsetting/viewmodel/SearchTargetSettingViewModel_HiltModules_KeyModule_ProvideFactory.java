/*
 * Dagger factory for KeyModule's boolean: get and provide both return KeyModule.provide, which is
 * always true.
 */
package com.jalvovan.feature.searchtargetsetting.viewmodel;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SearchTargetSettingViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  // Returns one shared instance, which the holder class creates the first time it is loaded.
  public static SearchTargetSettingViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return SearchTargetSettingViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    private static final SearchTargetSettingViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new SearchTargetSettingViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
