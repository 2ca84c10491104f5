package com.jalvovan.feature.product.applicationbook.marker.fragment.viewmodel;

import com.jalvovan.domain.repository.ApplicationBookRepository;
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
public final class ApplicationBookMarkerFragmentViewModel_Factory implements Factory<ApplicationBookMarkerFragmentViewModel> {
  private final Provider<ApplicationBookRepository> applicationBookRepositoryProvider;

  private final Provider<ProductRepository> productRepositoryProvider;

  private final Provider<TodoRepository> todoRepositoryProvider;

  public ApplicationBookMarkerFragmentViewModel_Factory(
      Provider<ApplicationBookRepository> applicationBookRepositoryProvider,
      Provider<ProductRepository> productRepositoryProvider,
      Provider<TodoRepository> todoRepositoryProvider) {
    this.applicationBookRepositoryProvider = applicationBookRepositoryProvider;
    this.productRepositoryProvider = productRepositoryProvider;
    this.todoRepositoryProvider = todoRepositoryProvider;
  }

  // Nothing is cached here: every call asks all three providers again and returns a new view
  // model. Whether the repositories are shared between view models therefore depends on how each
  // provider is scoped, not on this factory.
  @Override
  public ApplicationBookMarkerFragmentViewModel get() {
    return newInstance(applicationBookRepositoryProvider.get(), productRepositoryProvider.get(), todoRepositoryProvider.get());
  }

  public static ApplicationBookMarkerFragmentViewModel_Factory create(
      Provider<ApplicationBookRepository> applicationBookRepositoryProvider,
      Provider<ProductRepository> productRepositoryProvider,
      Provider<TodoRepository> todoRepositoryProvider) {
    return new ApplicationBookMarkerFragmentViewModel_Factory(applicationBookRepositoryProvider, productRepositoryProvider, todoRepositoryProvider);
  }

  // Static so a component that already holds the three repositories can build the view model
  // without providers. The argument order must follow the constructor's parameter order.
  public static ApplicationBookMarkerFragmentViewModel newInstance(
      ApplicationBookRepository applicationBookRepository, ProductRepository productRepository,
      TodoRepository todoRepository) {
    return new ApplicationBookMarkerFragmentViewModel(applicationBookRepository, productRepository, todoRepository);
  }
}
