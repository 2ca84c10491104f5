/*
 * Adapts TodayDrugTherapyBookmarkViewModel_Factory to the TodayDrugTherapyBookmarkViewModelFactory
 * interface. Callers pass a base date, a week number and a code, and the delegate adds the
 * repositories. Both static methods wrap one new adapter in an InstanceFactory, so its provider
 * returns that adapter on every get.
 */
package com.jalvovan.feature.product.todaydrugtherapy.bookmark.viewmodel;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

public final class TodayDrugTherapyBookmarkViewModelFactory_Impl implements TodayDrugTherapyBookmarkViewModelFactory {
  private final TodayDrugTherapyBookmarkViewModel_Factory delegateFactory;

  TodayDrugTherapyBookmarkViewModelFactory_Impl(
      TodayDrugTherapyBookmarkViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  /**
   * Arguments are forwarded in the same order without checks, so null strings or any week value,
   * negative ones included, reach the view model unchanged.
   */
  @Override
  public TodayDrugTherapyBookmarkViewModel create(String baseDate, int week, String code) {
    return delegateFactory.get(baseDate, week, code);
  }

  public static Provider<TodayDrugTherapyBookmarkViewModelFactory> create(
      TodayDrugTherapyBookmarkViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new TodayDrugTherapyBookmarkViewModelFactory_Impl(delegateFactory));
  }

  public static dagger.internal.Provider<TodayDrugTherapyBookmarkViewModelFactory> createFactoryProvider(
      TodayDrugTherapyBookmarkViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new TodayDrugTherapyBookmarkViewModelFactory_Impl(delegateFactory));
  }
}
