/*
 * Implements the memo view model's assisted factory by forwarding its three runtime arguments to
 * TodayDrugTherapyMemoViewModel_Factory.
 */
package com.jalvovan.feature.product.todaydrugtherapy.memo.viewmodel;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

public final class TodayDrugTherapyMemoViewModelFactory_Impl implements TodayDrugTherapyMemoViewModelFactory {
  private final TodayDrugTherapyMemoViewModel_Factory delegateFactory;

  TodayDrugTherapyMemoViewModelFactory_Impl(
      TodayDrugTherapyMemoViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public TodayDrugTherapyMemoViewModel create(String todayDrugTherapyId, int memoType, String text) {
    // The id, memo type and text pass through in the same order. Only the repository comes from
    // the dependency graph.
    return delegateFactory.get(todayDrugTherapyId, memoType, text);
  }

  public static Provider<TodayDrugTherapyMemoViewModelFactory> create(
      TodayDrugTherapyMemoViewModel_Factory delegateFactory) {
    // Wraps a single instance, so the provider returns the same factory every time.
    // createFactoryProvider differs only in returning Dagger's own Provider type.
    return InstanceFactory.create(new TodayDrugTherapyMemoViewModelFactory_Impl(delegateFactory));
  }

  public static dagger.internal.Provider<TodayDrugTherapyMemoViewModelFactory> createFactoryProvider(
      TodayDrugTherapyMemoViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new TodayDrugTherapyMemoViewModelFactory_Impl(delegateFactory));
  }
}
