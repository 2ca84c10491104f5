/*
 * Exposes KeyModule.provide as a Factory of Boolean. create always returns one shared instance
 * from a nested holder, and get boxes the true that provide returns.
 */
package com.jalvovan.feature.home.foldercontents.viewmodel;

import dagger.internal.Factory;

public final class HomeFolderContentsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static HomeFolderContentsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return HomeFolderContentsViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * INSTANCE is created when this holder class is first initialized, on the first create call, and
   * class initialization runs only once, so all callers share it.
   */
  private static final class InstanceHolder {
    private static final HomeFolderContentsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new HomeFolderContentsViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
