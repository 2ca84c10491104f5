/*
 * Injects a MemoEditNavigator into the 2013 drug-price activity. create stores the provider, and
 * injectMembers fetches one navigator from it and assigns it to the activity's memoEditNavigator
 * field.
 */
package com.jalvovan.feature.product.todaydrugtherapy.drugprice.from2013.view;

import com.jalvovan.feature.common.navigator.MemoEditNavigator;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class TodayDrugTherapyDrugPriceFrom2013Activity_MembersInjector implements MembersInjector<TodayDrugTherapyDrugPriceFrom2013Activity> {
  private final Provider<MemoEditNavigator> memoEditNavigatorProvider;

  private TodayDrugTherapyDrugPriceFrom2013Activity_MembersInjector(
      Provider<MemoEditNavigator> memoEditNavigatorProvider) {
    this.memoEditNavigatorProvider = memoEditNavigatorProvider;
  }

  public static MembersInjector<TodayDrugTherapyDrugPriceFrom2013Activity> create(
      Provider<MemoEditNavigator> memoEditNavigatorProvider) {
    return new TodayDrugTherapyDrugPriceFrom2013Activity_MembersInjector(memoEditNavigatorProvider);
  }

  @Override
  public void injectMembers(
      TodayDrugTherapyDrugPriceFrom2013Activity instance) {
    // Asks the provider for a navigator on each call and does not cache it here.
    injectMemoEditNavigator(instance, memoEditNavigatorProvider.get());
  }

  /**
   * Static, so the component can set the field without an injector instance. It assigns whatever
   * value it is given, null included.
   */
  public static void injectMemoEditNavigator(TodayDrugTherapyDrugPriceFrom2013Activity instance,
      MemoEditNavigator memoEditNavigator) {
    instance.memoEditNavigator = memoEditNavigator;
  }
}
