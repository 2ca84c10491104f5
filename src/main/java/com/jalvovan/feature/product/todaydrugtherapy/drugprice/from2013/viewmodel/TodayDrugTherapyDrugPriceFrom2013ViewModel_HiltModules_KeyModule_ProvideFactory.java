/*
 * Supplies KeyModule's boolean marker to the injection graph. get delegates to the static provide,
 * which returns KeyModule.provide(), and that value is true.
 */
package com.jalvovan.feature.product.todaydrugtherapy.drugprice.from2013.viewmodel;

import dagger.internal.Factory;

public final class TodayDrugTherapyDrugPriceFrom2013ViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static TodayDrugTherapyDrugPriceFrom2013ViewModel_HiltModules_KeyModule_ProvideFactory create(
      ) {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return TodayDrugTherapyDrugPriceFrom2013ViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The holder class delays creating the one shared, stateless instance until create first runs,
   * and class initialization makes that creation thread-safe.
   */
  private static final class InstanceHolder {
    static final TodayDrugTherapyDrugPriceFrom2013ViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new TodayDrugTherapyDrugPriceFrom2013ViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
