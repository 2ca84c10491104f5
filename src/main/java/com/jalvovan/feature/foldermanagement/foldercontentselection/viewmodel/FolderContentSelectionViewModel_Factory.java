/*
 * Builds FolderContentSelectionViewModel from an injected ProductRepository plus a folder id given
 * at call time. get asks the provider for the repository on every call and passes it with the id
 * to newInstance, which runs the constructor.
 */
package com.jalvovan.feature.foldermanagement.foldercontentselection.viewmodel;

import com.jalvovan.domain.repository.ProductRepository;

import javax.inject.Provider;

public final class FolderContentSelectionViewModel_Factory {
  private final Provider<ProductRepository> productRepositoryProvider;

  public FolderContentSelectionViewModel_Factory(
      Provider<ProductRepository> productRepositoryProvider) {
    this.productRepositoryProvider = productRepositoryProvider;
  }

  /**
   * Each call returns a new view model; get(7) yields one built with the current repository and
   * folder id 7.
   */
  public FolderContentSelectionViewModel get(int folderId) {
    return newInstance(productRepositoryProvider.get(), folderId);
  }

  public static FolderContentSelectionViewModel_Factory create(
      Provider<ProductRepository> productRepositoryProvider) {
    return new FolderContentSelectionViewModel_Factory(productRepositoryProvider);
  }

  public static FolderContentSelectionViewModel newInstance(ProductRepository productRepository,
      int folderId) {
    return new FolderContentSelectionViewModel(productRepository, folderId);
  }
}
