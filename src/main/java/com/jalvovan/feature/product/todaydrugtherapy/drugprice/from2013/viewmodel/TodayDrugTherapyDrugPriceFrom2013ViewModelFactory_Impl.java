/*
 * Implements the 2013 drug-price view-model factory. Each create call forwards kind, idx, after
 * and before unchanged to a TodayDrugTherapyDrugPriceFrom2013ViewModel_Factory, which adds the
 * repositories and builds the view model.
 */
package com.jalvovan.feature.product.todaydrugtherapy.drugprice.from2013.viewmodel;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

public final class TodayDrugTherapyDrugPriceFrom2013ViewModelFactory_Impl implements TodayDrugTherapyDrugPriceFrom2013ViewModelFactory {
  private final TodayDrugTherapyDrugPriceFrom2013ViewModel_Factory delegateFactory;

  TodayDrugTherapyDrugPriceFrom2013ViewModelFactory_Impl(
      TodayDrugTherapyDrugPriceFrom2013ViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public TodayDrugTherapyDrugPriceFrom2013ViewModel create(String kind, int idx, String after,
      String before) {
    // Keeps after before before, matching the delegate's parameter order. Swapping them would
    // silently exchange the two strings.
    return delegateFactory.get(kind, idx, after, before);
  }

  /**
   * Both static builders wrap one new instance in an InstanceFactory, so the returned provider
   * yields that same object on every get. They differ only in the Provider type they return.
   */
  public static Provider<TodayDrugTherapyDrugPriceFrom2013ViewModelFactory> create(
      TodayDrugTherapyDrugPriceFrom2013ViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new TodayDrugTherapyDrugPriceFrom2013ViewModelFactory_Impl(delegateFactory));
  }

  public static dagger.internal.Provider<TodayDrugTherapyDrugPriceFrom2013ViewModelFactory> createFactoryProvider(
      TodayDrugTherapyDrugPriceFrom2013ViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new TodayDrugTherapyDrugPriceFrom2013ViewModelFactory_Impl(delegateFactory));
  }
}
