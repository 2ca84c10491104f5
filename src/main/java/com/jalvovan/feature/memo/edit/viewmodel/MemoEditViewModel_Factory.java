/*
 * Builds a MemoEditViewModel from two injected repositories plus four values known only at the
 * call site. get calls each provider's get on every call and passes the results, with the caller's
 * values, to newInstance, the single place that calls the constructor. Because the constructor is
 * private, create is the only way to obtain a factory.
 */
package com.jalvovan.feature.memo.edit.viewmodel;

import com.jalvovan.domain.repository.MemoRepository;
import com.jalvovan.domain.repository.TodoRepository;

import dagger.internal.Provider;

public final class MemoEditViewModel_Factory {
  private final Provider<MemoRepository> memoRepositoryProvider;

  private final Provider<TodoRepository> todoRepositoryProvider;

  private MemoEditViewModel_Factory(Provider<MemoRepository> memoRepositoryProvider,
      Provider<TodoRepository> todoRepositoryProvider) {
    this.memoRepositoryProvider = memoRepositoryProvider;
    this.todoRepositoryProvider = todoRepositoryProvider;
  }

  public MemoEditViewModel get(String todoId, String memoId, Integer memoPos,
      boolean readOnly) {
    // The repository arguments must stay in the order of the constructor parameters in
    // newInstance.
    return newInstance(memoRepositoryProvider.get(), todoRepositoryProvider.get(), todoId, memoId, memoPos, readOnly);
  }

  public static MemoEditViewModel_Factory create(Provider<MemoRepository> memoRepositoryProvider,
      Provider<TodoRepository> todoRepositoryProvider) {
    return new MemoEditViewModel_Factory(memoRepositoryProvider, todoRepositoryProvider);
  }

  public static MemoEditViewModel newInstance(MemoRepository memoRepository,
      TodoRepository todoRepository, String todoId, String memoId, Integer memoPos,
      boolean readOnly) {
    return new MemoEditViewModel(memoRepository, todoRepository, todoId, memoId, memoPos, readOnly);
  }
}
