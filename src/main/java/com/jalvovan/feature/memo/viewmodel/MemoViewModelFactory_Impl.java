/*
 * Implements the memo view model factory by passing the four runtime arguments straight to
 * MemoViewModel_Factory.get, which adds the repositories from its providers. Each static method
 * wraps a new instance in an InstanceFactory; they differ only in the Provider type they return.
 */
package com.jalvovan.feature.memo.viewmodel;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

/**
 * Assisted factory implementation that delegates to {@link MemoViewModel_Factory}.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class MemoViewModelFactory_Impl implements MemoViewModelFactory {
  private final MemoViewModel_Factory delegateFactory;

  MemoViewModelFactory_Impl(MemoViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public MemoViewModel create(String mode, String itemId, Integer offset, boolean autoFocus) {
    // Arguments keep their order, and offset stays a boxed Integer, so a null offset is forwarded
    // unchanged.
    return delegateFactory.get(mode, itemId, offset, autoFocus);
  }

  public static Provider<MemoViewModelFactory> create(MemoViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new MemoViewModelFactory_Impl(delegateFactory));
  }

  public static dagger.internal.Provider<MemoViewModelFactory> createFactoryProvider(
      MemoViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new MemoViewModelFactory_Impl(delegateFactory));
  }
}
