package com.jalvovan.feature.searchtargetsetting.viewmodel;

import com.jalvovan.domain.repository.ProductRepository;
import com.jalvovan.domain.repository.TodoRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class SearchTargetSettingViewModel_Factory implements Factory<SearchTargetSettingViewModel> {
  private final Provider<ProductRepository> productRepositoryProvider;

  private final Provider<TodoRepository> todoRepositoryProvider;

  public SearchTargetSettingViewModel_Factory(Provider<ProductRepository> productRepositoryProvider,
      Provider<TodoRepository> todoRepositoryProvider) {
    this.productRepositoryProvider = productRepositoryProvider;
    this.todoRepositoryProvider = todoRepositoryProvider;
  }

  // Returns a new view model on every call, so whether repositories are shared depends on how the
  // providers are scoped.
  @Override
  public SearchTargetSettingViewModel get() {
    return newInstance(productRepositoryProvider.get(), todoRepositoryProvider.get());
  }

  public static SearchTargetSettingViewModel_Factory create(
      Provider<ProductRepository> productRepositoryProvider,
      Provider<TodoRepository> todoRepositoryProvider) {
    return new SearchTargetSettingViewModel_Factory(productRepositoryProvider, todoRepositoryProvider);
  }

  // Static so callers that already hold the repositories can build the view model without
  // providers. The argument order must follow the constructor's parameter order.
  public static SearchTargetSettingViewModel newInstance(ProductRepository productRepository,
      TodoRepository todoRepository) {
    return new SearchTargetSettingViewModel(productRepository, todoRepository);
  }
}
