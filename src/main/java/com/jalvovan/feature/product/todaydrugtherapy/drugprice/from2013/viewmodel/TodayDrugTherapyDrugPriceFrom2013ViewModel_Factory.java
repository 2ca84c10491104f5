/*
 * Builds TodayDrugTherapyDrugPriceFrom2013ViewModel instances from two repository providers plus
 * caller-supplied kind, idx, after and before. create captures the providers. get resolves both
 * providers and hands them with the arguments to newInstance, which calls the constructor
 * directly.
 */
package com.jalvovan.feature.product.todaydrugtherapy.drugprice.from2013.viewmodel;

import com.jalvovan.domain.repository.TodayDrugTherapyRepository;
import com.jalvovan.domain.repository.TodoRepository;

import dagger.internal.Provider;

public final class TodayDrugTherapyDrugPriceFrom2013ViewModel_Factory {
  private final Provider<TodayDrugTherapyRepository> todayDrugTherapyRepositoryProvider;

  private final Provider<TodoRepository> todoRepositoryProvider;

  private TodayDrugTherapyDrugPriceFrom2013ViewModel_Factory(
      Provider<TodayDrugTherapyRepository> todayDrugTherapyRepositoryProvider,
      Provider<TodoRepository> todoRepositoryProvider) {
    this.todayDrugTherapyRepositoryProvider = todayDrugTherapyRepositoryProvider;
    this.todoRepositoryProvider = todoRepositoryProvider;
  }

  /**
   * Calls get on both providers on every call, so whether view models share a repository depends
   * on how those providers are scoped. The arguments pass through unchecked.
   */
  public TodayDrugTherapyDrugPriceFrom2013ViewModel get(String kind, int idx, String after,
      String before) {
    return newInstance(todayDrugTherapyRepositoryProvider.get(), todoRepositoryProvider.get(), kind, idx, after, before);
  }

  public static TodayDrugTherapyDrugPriceFrom2013ViewModel_Factory create(
      Provider<TodayDrugTherapyRepository> todayDrugTherapyRepositoryProvider,
      Provider<TodoRepository> todoRepositoryProvider) {
    return new TodayDrugTherapyDrugPriceFrom2013ViewModel_Factory(todayDrugTherapyRepositoryProvider, todoRepositoryProvider);
  }

  /**
   * Arguments keep the constructor's order: the two repositories first, then kind, idx, after and
   * before. Because after and before are both Strings, swapping them would compile but pass the
   * wrong values.
   */
  public static TodayDrugTherapyDrugPriceFrom2013ViewModel newInstance(
      TodayDrugTherapyRepository todayDrugTherapyRepository, TodoRepository todoRepository,
      String kind, int idx, String after, String before) {
    return new TodayDrugTherapyDrugPriceFrom2013ViewModel(todayDrugTherapyRepository, todoRepository, kind, idx, after, before);
  }
}
