/*
 * Wraps KeyModule.provide as a Factory<Boolean>, so get and provide both return the module's true
 * marker.
 */
package com.jalvovan.feature.product.todaydrugtherapy.memo.viewmodel;

import dagger.internal.Factory;

public final class TodayDrugTherapyMemoViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static TodayDrugTherapyMemoViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // Returns one shared instance, which is safe to share because the factory keeps no state. It
    // is created on first use by the class-loading of the holder.
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return TodayDrugTherapyMemoViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final TodayDrugTherapyMemoViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new TodayDrugTherapyMemoViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
