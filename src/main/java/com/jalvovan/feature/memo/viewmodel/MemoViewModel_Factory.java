/*
 * Builds MemoViewModel instances from three repository providers plus four values given per call.
 * The constructor and create only store the providers, so no repository is fetched until get runs.
 * get then pulls one value from each provider and forwards everything to newInstance. newInstance
 * calls the constructor with the repositories first and the per-call values after them, in the
 * same order.
 */
package com.jalvovan.feature.memo.viewmodel;

import com.jalvovan.domain.repository.MemoRepository;
import com.jalvovan.domain.repository.ProductRepository;
import com.jalvovan.domain.repository.TodoRepository;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class MemoViewModel_Factory {
  private final Provider<MemoRepository> memoRepositoryProvider;

  private final Provider<ProductRepository> productRepositoryProvider;

  private final Provider<TodoRepository> todoRepositoryProvider;

  public MemoViewModel_Factory(Provider<MemoRepository> memoRepositoryProvider,
      Provider<ProductRepository> productRepositoryProvider,
      Provider<TodoRepository> todoRepositoryProvider) {
    this.memoRepositoryProvider = memoRepositoryProvider;
    this.productRepositoryProvider = productRepositoryProvider;
    this.todoRepositoryProvider = todoRepositoryProvider;
  }

  public MemoViewModel get(String mode, String itemId, Integer offset, boolean autoFocus) {
    return newInstance(memoRepositoryProvider.get(), productRepositoryProvider.get(), todoRepositoryProvider.get(), mode, itemId, offset, autoFocus);
  }

  public static MemoViewModel_Factory create(Provider<MemoRepository> memoRepositoryProvider,
      Provider<ProductRepository> productRepositoryProvider,
      Provider<TodoRepository> todoRepositoryProvider) {
    return new MemoViewModel_Factory(memoRepositoryProvider, productRepositoryProvider, todoRepositoryProvider);
  }

  public static MemoViewModel newInstance(MemoRepository memoRepository,
      ProductRepository productRepository, TodoRepository todoRepository, String mode,
      String itemId, Integer offset, boolean autoFocus) {
    return new MemoViewModel(memoRepository, productRepository, todoRepository, mode, itemId, offset, autoFocus);
  }
}
