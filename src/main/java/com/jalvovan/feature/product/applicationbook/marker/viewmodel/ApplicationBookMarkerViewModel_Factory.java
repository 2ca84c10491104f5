package com.jalvovan.feature.product.applicationbook.marker.viewmodel;

import com.jalvovan.domain.repository.ApplicationBookRepository;
import com.jalvovan.domain.repository.TodoRepository;

import dagger.internal.Provider;

public final class ApplicationBookMarkerViewModel_Factory {
  private final Provider<ApplicationBookRepository> applicationBookRepositoryProvider;

  private final Provider<TodoRepository> todoRepositoryProvider;

  private ApplicationBookMarkerViewModel_Factory(
      Provider<ApplicationBookRepository> applicationBookRepositoryProvider,
      Provider<TodoRepository> todoRepositoryProvider) {
    this.applicationBookRepositoryProvider = applicationBookRepositoryProvider;
    this.todoRepositoryProvider = todoRepositoryProvider;
  }

  public ApplicationBookMarkerViewModel get(String version) {
    // Resolves both providers on every call, so whether view models share repositories depends on
    // how each provider is scoped.
    return newInstance(applicationBookRepositoryProvider.get(), todoRepositoryProvider.get(), version);
  }

  public static ApplicationBookMarkerViewModel_Factory create(
      Provider<ApplicationBookRepository> applicationBookRepositoryProvider,
      Provider<TodoRepository> todoRepositoryProvider) {
    return new ApplicationBookMarkerViewModel_Factory(applicationBookRepositoryProvider, todoRepositoryProvider);
  }

  /**
   * Constructs directly from existing repositories without going through providers; the argument
   * order must match the view model constructor.
   */
  public static ApplicationBookMarkerViewModel newInstance(
      ApplicationBookRepository applicationBookRepository, TodoRepository todoRepository,
      String version) {
    return new ApplicationBookMarkerViewModel(applicationBookRepository, todoRepository, version);
  }
}
