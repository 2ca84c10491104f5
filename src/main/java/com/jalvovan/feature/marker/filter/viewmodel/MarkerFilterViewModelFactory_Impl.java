/*
 * Adapts MarkerFilterViewModel_Factory to the MarkerFilterViewModelFactory interface. Callers
 * supply bookIds at creation time, and the wrapped factory supplies the repositories and the
 * logger. Both static methods wrap a new adapter in an InstanceFactory, so the same instance comes
 * back on every get.
 */
package com.jalvovan.feature.marker.filter.viewmodel;

import com.jalvovan.domain.data.book.BookId;

import dagger.internal.InstanceFactory;

import java.util.List;

import javax.inject.Provider;

public final class MarkerFilterViewModelFactory_Impl implements MarkerFilterViewModelFactory {
  private final MarkerFilterViewModel_Factory delegateFactory;

  MarkerFilterViewModelFactory_Impl(MarkerFilterViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public MarkerFilterViewModel create(List<? extends BookId> bookIds) {
    return delegateFactory.get(bookIds);
  }

  public static Provider<MarkerFilterViewModelFactory> create(
      MarkerFilterViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new MarkerFilterViewModelFactory_Impl(delegateFactory));
  }

  /**
   * Does the same as create, but returns the dagger.internal Provider type instead of the
   * javax.inject one.
   */
  public static dagger.internal.Provider<MarkerFilterViewModelFactory> createFactoryProvider(
      MarkerFilterViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new MarkerFilterViewModelFactory_Impl(delegateFactory));
  }
}
