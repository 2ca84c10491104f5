/*
 * Builds a HomeFolderContentsViewModel from an ebook repository, a product repository and a parent
 * id that the caller supplies. get reads both providers on each call and passes their values to
 * newInstance.
 */
package com.jalvovan.feature.home.foldercontents.viewmodel;

import com.jalvovan.domain.repository.EbookRepository;
import com.jalvovan.domain.repository.ProductRepository;

import javax.inject.Provider;

public final class HomeFolderContentsViewModel_Factory {
  private final Provider<EbookRepository> ebookRepositoryProvider;

  private final Provider<ProductRepository> productRepositoryProvider;

  public HomeFolderContentsViewModel_Factory(Provider<EbookRepository> ebookRepositoryProvider,
      Provider<ProductRepository> productRepositoryProvider) {
    this.ebookRepositoryProvider = ebookRepositoryProvider;
    this.productRepositoryProvider = productRepositoryProvider;
  }

  /**
   * parentId does not come from the providers but from each call. get(42) gives a view model for
   * parent 42, and both providers are read again for it.
   */
  public HomeFolderContentsViewModel get(int parentId) {
    return newInstance(ebookRepositoryProvider.get(), productRepositoryProvider.get(), parentId);
  }

  public static HomeFolderContentsViewModel_Factory create(
      Provider<EbookRepository> ebookRepositoryProvider,
      Provider<ProductRepository> productRepositoryProvider) {
    return new HomeFolderContentsViewModel_Factory(ebookRepositoryProvider, productRepositoryProvider);
  }

  /**
   * Static, so a caller that already holds both repositories can build a view model without any
   * providers.
   */
  public static HomeFolderContentsViewModel newInstance(EbookRepository ebookRepository,
      ProductRepository productRepository, int parentId) {
    return new HomeFolderContentsViewModel(ebookRepository, productRepository, parentId);
  }
}
