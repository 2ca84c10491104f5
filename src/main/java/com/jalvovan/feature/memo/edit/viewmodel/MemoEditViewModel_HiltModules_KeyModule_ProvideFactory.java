/*
 * Supplies the key-set entry for MemoEditViewModel as a Factory. get boxes the result of provide,
 * which delegates to KeyModule.provide and so is always true. create returns one shared instance,
 * which the holder class builds on first use.
 */
package com.jalvovan.feature.memo.edit.viewmodel;

import dagger.internal.Factory;

public final class MemoEditViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static MemoEditViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return MemoEditViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final MemoEditViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new MemoEditViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
