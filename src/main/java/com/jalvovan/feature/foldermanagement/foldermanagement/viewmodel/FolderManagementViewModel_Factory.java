/*
 * Creates FolderManagementViewModel for injection: get fetches a ProductRepository from the
 * provider on each call and passes it to newInstance, which runs the constructor. No call-time
 * arguments are needed, so it implements the plain Factory interface.
 */
package com.jalvovan.feature.foldermanagement.foldermanagement.viewmodel;

import com.jalvovan.domain.repository.ProductRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FolderManagementViewModel_Factory implements Factory<FolderManagementViewModel> {
  private final Provider<ProductRepository> productRepositoryProvider;

  public FolderManagementViewModel_Factory(
      Provider<ProductRepository> productRepositoryProvider) {
    this.productRepositoryProvider = productRepositoryProvider;
  }

  @Override
  public FolderManagementViewModel get() {
    // Returns a new view model on every call rather than caching one.
    return newInstance(productRepositoryProvider.get());
  }

  public static FolderManagementViewModel_Factory create(
      Provider<ProductRepository> productRepositoryProvider) {
    return new FolderManagementViewModel_Factory(productRepositoryProvider);
  }

  public static FolderManagementViewModel newInstance(ProductRepository productRepository) {
    return new FolderManagementViewModel(productRepository);
  }
}
