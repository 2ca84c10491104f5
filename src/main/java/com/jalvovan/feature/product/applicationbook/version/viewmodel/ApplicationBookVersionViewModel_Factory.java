package com.jalvovan.feature.product.applicationbook.version.viewmodel;

import com.jalvovan.domain.repository.AppRepository;
import com.jalvovan.domain.repository.TodoRepository;

import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ApplicationBookVersionViewModel_Factory {
  private final Provider<AppRepository> appRepositoryProvider;

  private final Provider<TodoRepository> todoRepositoryProvider;

  private ApplicationBookVersionViewModel_Factory(Provider<AppRepository> appRepositoryProvider,
      Provider<TodoRepository> todoRepositoryProvider) {
    this.appRepositoryProvider = appRepositoryProvider;
    this.todoRepositoryProvider = todoRepositoryProvider;
  }

  public ApplicationBookVersionViewModel get(String docId, String name) {
    return newInstance(appRepositoryProvider.get(), todoRepositoryProvider.get(), docId, name);
  }

  public static ApplicationBookVersionViewModel_Factory create(
      Provider<AppRepository> appRepositoryProvider,
      Provider<TodoRepository> todoRepositoryProvider) {
    return new ApplicationBookVersionViewModel_Factory(appRepositoryProvider, todoRepositoryProvider);
  }

  // Static, so dependencies already in hand can become a view model without a factory instance.
  public static ApplicationBookVersionViewModel newInstance(AppRepository appRepository,
      TodoRepository todoRepository, String docId, String name) {
    return new ApplicationBookVersionViewModel(appRepository, todoRepository, docId, name);
  }
}
