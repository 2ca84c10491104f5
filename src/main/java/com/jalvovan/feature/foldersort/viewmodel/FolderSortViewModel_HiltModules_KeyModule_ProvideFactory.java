/*
 * Supplies the key-set entry for FolderSortViewModel as a Factory<Boolean>, delegating to
 * KeyModule.provide, which always returns true.
 */
package com.jalvovan.feature.foldersort.viewmodel;

import dagger.internal.Factory;

public final class FolderSortViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static FolderSortViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return FolderSortViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The holder class delays creating the single stateless instance until create is first called.
   */
  private static final class InstanceHolder {
    static final FolderSortViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new FolderSortViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
