/*
 * Builds ApplicationBookAboutViewModel from two injected repository providers plus three values
 * supplied at call time. get resolves each provider and passes everything to newInstance, which is
 * the only place the constructor is called. Because the constructor is private, create is the way
 * to obtain a factory.
 */
package com.jalvovan.feature.product.applicationbook.about.viewmodel;

import com.jalvovan.domain.repository.ApplicationBookRepository;
import com.jalvovan.domain.repository.TodoRepository;

import dagger.internal.Provider;

public final class ApplicationBookAboutViewModel_Factory {
  private final Provider<ApplicationBookRepository> applicationBookRepositoryProvider;

  private final Provider<TodoRepository> todoRepositoryProvider;

  private ApplicationBookAboutViewModel_Factory(
      Provider<ApplicationBookRepository> applicationBookRepositoryProvider,
      Provider<TodoRepository> todoRepositoryProvider) {
    this.applicationBookRepositoryProvider = applicationBookRepositoryProvider;
    this.todoRepositoryProvider = todoRepositoryProvider;
  }

  public ApplicationBookAboutViewModel get(String title, String subtitle, int iconResId) {
    // Each call asks both providers again. Whether view models share repository instances
    // therefore depends on how those providers are scoped.
    return newInstance(applicationBookRepositoryProvider.get(), todoRepositoryProvider.get(), title, subtitle, iconResId);
  }

  public static ApplicationBookAboutViewModel_Factory create(
      Provider<ApplicationBookRepository> applicationBookRepositoryProvider,
      Provider<TodoRepository> todoRepositoryProvider) {
    return new ApplicationBookAboutViewModel_Factory(applicationBookRepositoryProvider, todoRepositoryProvider);
  }

  public static ApplicationBookAboutViewModel newInstance(ApplicationBookRepository applicationBookRepository,
      TodoRepository todoRepository, String title, String subtitle, int iconResId) {
    return new ApplicationBookAboutViewModel(applicationBookRepository, todoRepository, title, subtitle, iconResId);
  }
}
