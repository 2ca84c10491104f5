/*
 * Implements the 2010 drug-price view-model factory. Each create call forwards its kind, idx and
 * initialData unchanged to a TodayDrugTherapyDrugPriceFrom2010ViewModel_Factory, which adds the
 * repositories and builds the view model.
 */
package com.jalvovan.feature.product.todaydrugtherapy.drugprice.from2010.viewmodel;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

public final class TodayDrugTherapyDrugPriceFrom2010ViewModelFactory_Impl implements TodayDrugTherapyDrugPriceFrom2010ViewModelFactory {
  private final TodayDrugTherapyDrugPriceFrom2010ViewModel_Factory delegateFactory;

  TodayDrugTherapyDrugPriceFrom2010ViewModelFactory_Impl(
      TodayDrugTherapyDrugPriceFrom2010ViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public TodayDrugTherapyDrugPriceFrom2010ViewModel create(String kind, int idx, String initialData) {
    // Adds no logic of its own, so any checks on these arguments belong to the view model.
    return delegateFactory.get(kind, idx, initialData);
  }

  /**
   * Both static builders wrap one new instance in an InstanceFactory, so the returned provider
   * yields that same object on every get. They differ only in the Provider type they return.
   */
  public static Provider<TodayDrugTherapyDrugPriceFrom2010ViewModelFactory> create(
      TodayDrugTherapyDrugPriceFrom2010ViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new TodayDrugTherapyDrugPriceFrom2010ViewModelFactory_Impl(delegateFactory));
  }

  public static dagger.internal.Provider<TodayDrugTherapyDrugPriceFrom2010ViewModelFactory> createFactoryProvider(
      TodayDrugTherapyDrugPriceFrom2010ViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new TodayDrugTherapyDrugPriceFrom2010ViewModelFactory_Impl(delegateFactory));
  }
}
