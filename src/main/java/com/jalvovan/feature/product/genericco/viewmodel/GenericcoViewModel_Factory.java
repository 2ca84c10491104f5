/*
 * Builds GenericcoViewModel instances from three repository providers, which are fixed at create,
 * plus a code given on each call. get draws one repository from each provider on every call. It
 * then passes all four values to newInstance, which calls the constructor, so the argument order
 * must match that constructor.
 */
package com.jalvovan.feature.product.genericco.viewmodel;

import com.jalvovan.domain.repository.GenericcoRepository;
import com.jalvovan.domain.repository.MemoRepository;
import com.jalvovan.domain.repository.TodoRepository;

import dagger.internal.Provider;

public final class GenericcoViewModel_Factory {
  private final Provider<GenericcoRepository> genericcorepositoryProvider;

  private final Provider<MemoRepository> memoRepositoryProvider;

  private final Provider<TodoRepository> todoRepositoryProvider;

  private GenericcoViewModel_Factory(Provider<GenericcoRepository> genericcorepositoryProvider,
      Provider<MemoRepository> memoRepositoryProvider,
      Provider<TodoRepository> todoRepositoryProvider) {
    this.genericcorepositoryProvider = genericcorepositoryProvider;
    this.memoRepositoryProvider = memoRepositoryProvider;
    this.todoRepositoryProvider = todoRepositoryProvider;
  }

  /**
   * code is never stored here, so each call can target a different code; for example, get("A")
   * followed by get("B") yields two separate view models.
   */
  public GenericcoViewModel get(String code) {
    return newInstance(genericcorepositoryProvider.get(), memoRepositoryProvider.get(), todoRepositoryProvider.get(), code);
  }

  public static GenericcoViewModel_Factory create(
      Provider<GenericcoRepository> genericcorepositoryProvider,
      Provider<MemoRepository> memoRepositoryProvider,
      Provider<TodoRepository> todoRepositoryProvider) {
    return new GenericcoViewModel_Factory(genericcorepositoryProvider, memoRepositoryProvider, todoRepositoryProvider);
  }

  /**
   * Static so a caller that already holds the repositories can skip the providers.
   */
  public static GenericcoViewModel newInstance(GenericcoRepository genericcorepository,
      MemoRepository memoRepository, TodoRepository todoRepository, String code) {
    return new GenericcoViewModel(genericcorepository, memoRepository, todoRepository, code);
  }
}
