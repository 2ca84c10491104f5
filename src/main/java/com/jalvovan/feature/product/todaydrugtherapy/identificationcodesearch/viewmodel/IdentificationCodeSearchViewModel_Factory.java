/*
 * Builds IdentificationCodeSearchViewModel by combining two repositories drawn from Dagger
 * providers with a from string given by the caller. get is the per-call entry used by the assisted
 * factory. newInstance is the plain constructor call that get ends in, and it can be used on its
 * own with ready repositories.
 */
package com.jalvovan.feature.product.todaydrugtherapy.identificationcodesearch.viewmodel;

import com.jalvovan.domain.repository.TodayDrugTherapyRepository;
import com.jalvovan.domain.repository.TodoRepository;

import dagger.internal.Provider;

public final class IdentificationCodeSearchViewModel_Factory {
  private final Provider<TodayDrugTherapyRepository> todayDrugTherapyRepositoryProvider;

  private final Provider<TodoRepository> todoRepositoryProvider;

  private IdentificationCodeSearchViewModel_Factory(
      Provider<TodayDrugTherapyRepository> todayDrugTherapyRepositoryProvider,
      Provider<TodoRepository> todoRepositoryProvider) {
    this.todayDrugTherapyRepositoryProvider = todayDrugTherapyRepositoryProvider;
    this.todoRepositoryProvider = todoRepositoryProvider;
  }

  public IdentificationCodeSearchViewModel get(String from) {
    return newInstance(todayDrugTherapyRepositoryProvider.get(), todoRepositoryProvider.get(), from);
  }

  public static IdentificationCodeSearchViewModel_Factory create(
      Provider<TodayDrugTherapyRepository> todayDrugTherapyRepositoryProvider,
      Provider<TodoRepository> todoRepositoryProvider) {
    return new IdentificationCodeSearchViewModel_Factory(todayDrugTherapyRepositoryProvider, todoRepositoryProvider);
  }

  public static IdentificationCodeSearchViewModel newInstance(
      TodayDrugTherapyRepository todayDrugTherapyRepository, TodoRepository todoRepository,
      String from) {
    // Argument order must match the view model constructor: first the two repositories, then from.
    return new IdentificationCodeSearchViewModel(todayDrugTherapyRepository, todoRepository, from);
  }
}
