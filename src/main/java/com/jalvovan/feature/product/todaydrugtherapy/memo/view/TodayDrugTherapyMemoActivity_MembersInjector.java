/*
 * Supplies the memoEditNavigator field of TodayDrugTherapyMemoActivity from a Dagger provider.
 * injectMembers fetches one navigator per call and delegates to the static setter. The setter can
 * also be used on its own with an existing navigator.
 */
package com.jalvovan.feature.product.todaydrugtherapy.memo.view;

import com.jalvovan.feature.common.navigator.MemoEditNavigator;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class TodayDrugTherapyMemoActivity_MembersInjector implements MembersInjector<TodayDrugTherapyMemoActivity> {
  private final Provider<MemoEditNavigator> memoEditNavigatorProvider;

  private TodayDrugTherapyMemoActivity_MembersInjector(
      Provider<MemoEditNavigator> memoEditNavigatorProvider) {
    this.memoEditNavigatorProvider = memoEditNavigatorProvider;
  }

  @Override
  public void injectMembers(TodayDrugTherapyMemoActivity instance) {
    // Calling injectMembers a second time overwrites the field with a new get() result.
    injectMemoEditNavigator(instance, memoEditNavigatorProvider.get());
  }

  public static MembersInjector<TodayDrugTherapyMemoActivity> create(
      Provider<MemoEditNavigator> memoEditNavigatorProvider) {
    return new TodayDrugTherapyMemoActivity_MembersInjector(memoEditNavigatorProvider);
  }

  public static void injectMemoEditNavigator(TodayDrugTherapyMemoActivity instance,
      MemoEditNavigator memoEditNavigator) {
    // This is a plain field assignment, so the activity's field must be accessible from this
    // package.
    instance.memoEditNavigator = memoEditNavigator;
  }
}
