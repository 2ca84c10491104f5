package com.jalvovan.feature.startupcontentsetting.viewmodel;

import com.jalvovan.domain.repository.ProductRepository;
import com.jalvovan.domain.repository.TodoRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class StartupContentSettingViewModel_Factory implements Factory<StartupContentSettingViewModel> {
  private final Provider<ProductRepository> productRepositoryProvider;

  private final Provider<TodoRepository> todoRepositoryProvider;

  public StartupContentSettingViewModel_Factory(
      Provider<ProductRepository> productRepositoryProvider,
      Provider<TodoRepository> todoRepositoryProvider) {
    this.productRepositoryProvider = productRepositoryProvider;
    this.todoRepositoryProvider = todoRepositoryProvider;
  }

  @Override
  public StartupContentSettingViewModel get() {
    // Each call resolves both providers again and returns a distinct view model.
    return newInstance(productRepositoryProvider.get(), todoRepositoryProvider.get());
  }

  public static StartupContentSettingViewModel_Factory create(
      Provider<ProductRepository> productRepositoryProvider,
      Provider<TodoRepository> todoRepositoryProvider) {
    return new StartupContentSettingViewModel_Factory(productRepositoryProvider, todoRepositoryProvider);
  }

  public static StartupContentSettingViewModel newInstance(ProductRepository productRepository,
      TodoRepository todoRepository) {
    return new StartupContentSettingViewModel(productRepository, todoRepository);
  }
}
