/*
 * Bridges the assisted-creation interface to MemoEditViewModel_Factory: create passes its four
 * per-screen arguments unchanged to the delegate's get, which supplies the repositories. Both
 * static methods wrap one new instance in an InstanceFactory, so that provider returns the same
 * adapter on every request.
 */
package com.jalvovan.feature.memo.edit.viewmodel;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

public final class MemoEditViewModelFactory_Impl implements MemoEditViewModelFactory {
  private final MemoEditViewModel_Factory delegateFactory;

  MemoEditViewModelFactory_Impl(MemoEditViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public MemoEditViewModel create(String todoId, String memoId, Integer memoPos,
      boolean readOnly) {
    return delegateFactory.get(todoId, memoId, memoPos, readOnly);
  }

  public static Provider<MemoEditViewModelFactory> create(MemoEditViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new MemoEditViewModelFactory_Impl(delegateFactory));
  }

  public static dagger.internal.Provider<MemoEditViewModelFactory> createFactoryProvider(
      MemoEditViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new MemoEditViewModelFactory_Impl(delegateFactory));
  }
}
