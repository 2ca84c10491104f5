package com.jalvovan.feature.product.applicationbook.marker.activity.viewmodel;

import com.jalvovan.domain.repository.ApplicationBookRepository;
import com.jalvovan.domain.repository.TodoRepository;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class ApplicationBookMarkerActivityViewModel_Factory {
  private final Provider<ApplicationBookRepository> applicationBookRepositoryProvider;

  private final Provider<TodoRepository> todoRepositoryProvider;

  public ApplicationBookMarkerActivityViewModel_Factory(
      Provider<ApplicationBookRepository> applicationBookRepositoryProvider,
      Provider<TodoRepository> todoRepositoryProvider) {
    this.applicationBookRepositoryProvider = applicationBookRepositoryProvider;
    this.todoRepositoryProvider = todoRepositoryProvider;
  }

  public ApplicationBookMarkerActivityViewModel get(String itemId) {
    // Every call asks both providers again, so whether view models share a repository depends on
    // how those providers are bound.
    return newInstance(applicationBookRepositoryProvider.get(), todoRepositoryProvider.get(), itemId);
  }

  public static ApplicationBookMarkerActivityViewModel_Factory create(
      Provider<ApplicationBookRepository> applicationBookRepositoryProvider,
      Provider<TodoRepository> todoRepositoryProvider) {
    return new ApplicationBookMarkerActivityViewModel_Factory(applicationBookRepositoryProvider, todoRepositoryProvider);
  }

  public static ApplicationBookMarkerActivityViewModel newInstance(
      ApplicationBookRepository applicationBookRepository, TodoRepository todoRepository,
      String itemId) {
    return new ApplicationBookMarkerActivityViewModel(applicationBookRepository, todoRepository, itemId);
  }
}
