/*
 * Creates TodayDrugTherapyMemoViewModel from one repository supplied by the graph plus an id, a
 * memo type and a text given at call time. create stores the provider, get reads it on each call,
 * and newInstance calls the constructor.
 */
package com.jalvovan.feature.product.todaydrugtherapy.memo.viewmodel;

import com.jalvovan.domain.repository.TodayDrugTherapyRepository;

import dagger.internal.Provider;

public final class TodayDrugTherapyMemoViewModel_Factory {
  private final Provider<TodayDrugTherapyRepository> todayDrugTherapyRepositoryProvider;

  private TodayDrugTherapyMemoViewModel_Factory(
      Provider<TodayDrugTherapyRepository> todayDrugTherapyRepositoryProvider) {
    this.todayDrugTherapyRepositoryProvider = todayDrugTherapyRepositoryProvider;
  }

  public TodayDrugTherapyMemoViewModel get(String todayDrugTherapyId, int memoType, String text) {
    // For example, get(id, 2, text) fetches the repository and then builds a view model with
    // memoType 2. No argument is checked here.
    return newInstance(todayDrugTherapyRepositoryProvider.get(), todayDrugTherapyId, memoType, text);
  }

  public static TodayDrugTherapyMemoViewModel_Factory create(
      Provider<TodayDrugTherapyRepository> todayDrugTherapyRepositoryProvider) {
    return new TodayDrugTherapyMemoViewModel_Factory(todayDrugTherapyRepositoryProvider);
  }

  public static TodayDrugTherapyMemoViewModel newInstance(
      TodayDrugTherapyRepository todayDrugTherapyRepository, String todayDrugTherapyId, int memoType,
      String text) {
    // Order must follow the constructor: repository, id, memoType, text.
    return new TodayDrugTherapyMemoViewModel(todayDrugTherapyRepository, todayDrugTherapyId, memoType, text);
  }
}
