package com.jalvovan.feature.product.applicationbook.copyright.viewmodel;

import com.jalvovan.domain.repository.TodoRepository;

import dagger.internal.Provider;

public final class ApplicationBookCopyrightViewModel_Factory {
  private final Provider<TodoRepository> todoRepositoryProvider;

  private ApplicationBookCopyrightViewModel_Factory(Provider<TodoRepository> todoRepositoryProvider) {
    this.todoRepositoryProvider = todoRepositoryProvider;
  }

  public ApplicationBookCopyrightViewModel get(String id, String version) {
    // Asks the provider for the repository on each call, so whether view models share one
    // repository depends on how that provider is scoped.
    return newInstance(todoRepositoryProvider.get(), id, version);
  }

  public static ApplicationBookCopyrightViewModel_Factory create(
      Provider<TodoRepository> todoRepositoryProvider) {
    return new ApplicationBookCopyrightViewModel_Factory(todoRepositoryProvider);
  }

  /**
   * Constructs directly from an existing repository without going through a provider.
   */
  public static ApplicationBookCopyrightViewModel newInstance(TodoRepository todoRepository,
      String id, String version) {
    return new ApplicationBookCopyrightViewModel(todoRepository, id, version);
  }
}
