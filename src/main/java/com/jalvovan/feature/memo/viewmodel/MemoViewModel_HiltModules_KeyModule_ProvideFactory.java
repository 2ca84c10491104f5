/*
 * Supplies KeyModule's constant true as a Factory<Boolean> value through one shared instance.
 */
package com.jalvovan.feature.memo.viewmodel;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class MemoViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static MemoViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return MemoViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    /**
     * Created once, when create first touches InstanceHolder; the JVM's class initialization makes
     * that thread-safe.
     */
    private static final MemoViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new MemoViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
