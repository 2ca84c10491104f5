package com.jalvovan.feature.product.applicationbook.sameeffectdrug.porphyrizationinformation.viewmodel;

import com.jalvovan.domain.repository.ApplicationBookRepository;
import com.jalvovan.domain.repository.TodoRepository;

import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class SameEffectDrugForPorphyrizationInformationViewModel_Factory {
  private final Provider<ApplicationBookRepository> applicationBookRepositoryProvider;

  private final Provider<TodoRepository> todoRepositoryProvider;

  private SameEffectDrugForPorphyrizationInformationViewModel_Factory(
      Provider<ApplicationBookRepository> applicationBookRepositoryProvider,
      Provider<TodoRepository> todoRepositoryProvider) {
    this.applicationBookRepositoryProvider = applicationBookRepositoryProvider;
    this.todoRepositoryProvider = todoRepositoryProvider;
  }

  // The repositories are fetched on every call, so each view model receives whatever the providers
  // return at that moment; for example, get("A1", 2, "x") yields a new view model built with those
  // three values.
  public SameEffectDrugForPorphyrizationInformationViewModel get(String afpNo, int order,
      String drugName) {
    return newInstance(applicationBookRepositoryProvider.get(), todoRepositoryProvider.get(), afpNo, order, drugName);
  }

  public static SameEffectDrugForPorphyrizationInformationViewModel_Factory create(
      Provider<ApplicationBookRepository> applicationBookRepositoryProvider,
      Provider<TodoRepository> todoRepositoryProvider) {
    return new SameEffectDrugForPorphyrizationInformationViewModel_Factory(applicationBookRepositoryProvider, todoRepositoryProvider);
  }

  // Usable without providers when both repositories are already in hand; the argument order must
  // match the view-model constructor.
  public static SameEffectDrugForPorphyrizationInformationViewModel newInstance(
      ApplicationBookRepository applicationBookRepository, TodoRepository todoRepository,
      String afpNo, int order, String drugName) {
    return new SameEffectDrugForPorphyrizationInformationViewModel(applicationBookRepository, todoRepository, afpNo, order, drugName);
  }
}
