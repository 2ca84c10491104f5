/*
 * Builds SameEffectDrugViewModel from two repositories, which it reads from stored providers, plus
 * three values given on each call. create stores the providers once. get resolves both providers
 * every time and passes everything to newInstance, which is the only place the constructor runs.
 */
package com.jalvovan.feature.product.applicationbook.sameeffectdrug.sameeffectdrug.viewmodel;

import com.jalvovan.domain.repository.ApplicationBookRepository;
import com.jalvovan.domain.repository.TodoRepository;

import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SameEffectDrugViewModel_Factory {
  private final Provider<ApplicationBookRepository> applicationBookRepositoryProvider;

  private final Provider<TodoRepository> todoRepositoryProvider;

  private SameEffectDrugViewModel_Factory(
      Provider<ApplicationBookRepository> applicationBookRepositoryProvider,
      Provider<TodoRepository> todoRepositoryProvider) {
    this.applicationBookRepositoryProvider = applicationBookRepositoryProvider;
    this.todoRepositoryProvider = todoRepositoryProvider;
  }

  // The providers are read at call time, so whether two view models share a repository depends on
  // how those providers are scoped, not on this class.
  public SameEffectDrugViewModel get(String docId, String ingredientName, int ingredientCount) {
    return newInstance(applicationBookRepositoryProvider.get(), todoRepositoryProvider.get(), docId, ingredientName, ingredientCount);
  }

  public static SameEffectDrugViewModel_Factory create(
      Provider<ApplicationBookRepository> applicationBookRepositoryProvider,
      Provider<TodoRepository> todoRepositoryProvider) {
    return new SameEffectDrugViewModel_Factory(applicationBookRepositoryProvider, todoRepositoryProvider);
  }

  // Static, so a view model can be built from dependencies already in hand without a factory
  // instance; argument order must match the constructor.
  public static SameEffectDrugViewModel newInstance(
      ApplicationBookRepository applicationBookRepository, TodoRepository todoRepository,
      String docId, String ingredientName, int ingredientCount) {
    return new SameEffectDrugViewModel(applicationBookRepository, todoRepository, docId, ingredientName, ingredientCount);
  }
}
