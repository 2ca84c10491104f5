/*
 * Exposes the KeyModule key-set entry as a Factory: get boxes the result of provide, which
 * delegates to KeyModule.provide, and create hands out one lazily built shared instance.
 */
package com.jalvovan.feature.foldermanagement.foldermanagement.viewmodel;

import dagger.internal.Factory;

public final class FolderManagementViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static FolderManagementViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return FolderManagementViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    /**
     * Built the first time InstanceHolder is loaded, which happens on the first create call.
     */
    private static final FolderManagementViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new FolderManagementViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
