/*
 * Implements StickyEditViewModelFactory by forwarding each create call, with its sticky id and
 * edit mode, to a StickyEditViewModel_Factory, which supplies the repositories. Both static
 * methods wrap one new instance, returned as either a javax or a Dagger Provider.
 */
package com.jalvovan.feature.sticky.edit.viewmodel;

import com.jalvovan.feature.common.data.StickyEditMode;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

public final class StickyEditViewModelFactory_Impl implements StickyEditViewModelFactory {
  private final StickyEditViewModel_Factory delegateFactory;

  StickyEditViewModelFactory_Impl(StickyEditViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public StickyEditViewModel create(String stickyId, StickyEditMode mode) {
    return delegateFactory.get(stickyId, mode);
  }

  public static Provider<StickyEditViewModelFactory> create(
      StickyEditViewModel_Factory delegateFactory) {
    // InstanceFactory returns the same wrapped object on every get, so all callers share this one
    // factory.
    return InstanceFactory.create(new StickyEditViewModelFactory_Impl(delegateFactory));
  }

  public static dagger.internal.Provider<StickyEditViewModelFactory> createFactoryProvider(
      StickyEditViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new StickyEditViewModelFactory_Impl(delegateFactory));
  }
}
