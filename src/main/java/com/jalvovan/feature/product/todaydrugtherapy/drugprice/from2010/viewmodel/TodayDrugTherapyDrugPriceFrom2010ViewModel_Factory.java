/*
 * Builds TodayDrugTherapyDrugPriceFrom2010ViewModel instances from two repository providers plus
 * caller-supplied kind, idx and initialData. create captures the providers. get resolves both
 * providers and hands them with the arguments to newInstance, which calls the constructor
 * directly.
 */
package com.jalvovan.feature.product.todaydrugtherapy.drugprice.from2010.viewmodel;

import com.jalvovan.domain.repository.TodayDrugTherapyRepository;
import com.jalvovan.domain.repository.TodoRepository;

import dagger.internal.Provider;

public final class TodayDrugTherapyDrugPriceFrom2010ViewModel_Factory {
  private final Provider<TodayDrugTherapyRepository> todayDrugTherapyRepositoryProvider;

  private final Provider<TodoRepository> todoRepositoryProvider;

  private TodayDrugTherapyDrugPriceFrom2010ViewModel_Factory(
      Provider<TodayDrugTherapyRepository> todayDrugTherapyRepositoryProvider,
      Provider<TodoRepository> todoRepositoryProvider) {
    this.todayDrugTherapyRepositoryProvider = todayDrugTherapyRepositoryProvider;
    this.todoRepositoryProvider = todoRepositoryProvider;
  }

  /**
   * Calls get on both providers on every call, so whether view models share a repository depends
   * on how those providers are scoped. The arguments pass through unchecked.
   */
  public TodayDrugTherapyDrugPriceFrom2010ViewModel get(String kind, int idx, String initialData) {
    return newInstance(todayDrugTherapyRepositoryProvider.get(), todoRepositoryProvider.get(), kind, idx, initialData);
  }

  public static TodayDrugTherapyDrugPriceFrom2010ViewModel_Factory create(
      Provider<TodayDrugTherapyRepository> todayDrugTherapyRepositoryProvider,
      Provider<TodoRepository> todoRepositoryProvider) {
    return new TodayDrugTherapyDrugPriceFrom2010ViewModel_Factory(todayDrugTherapyRepositoryProvider, todoRepositoryProvider);
  }

  /**
   * Arguments keep the constructor's order: the two repositories first, then kind, idx and
   * initialData. Reordering them here would mismatch the constructor.
   */
  public static TodayDrugTherapyDrugPriceFrom2010ViewModel newInstance(
      TodayDrugTherapyRepository todayDrugTherapyRepository, TodoRepository todoRepository,
      String kind, int idx, String initialData) {
    return new TodayDrugTherapyDrugPriceFrom2010ViewModel(todayDrugTherapyRepository, todoRepository, kind, idx, initialData);
  }
}
