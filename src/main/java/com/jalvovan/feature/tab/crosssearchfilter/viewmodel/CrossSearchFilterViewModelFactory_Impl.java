/*
 * Implements CrossSearchFilterViewModelFactory by delegating to
 * CrossSearchFilterViewModel_Factory. create takes the list of book IDs from the caller, and the
 * delegate adds the injected repository and logger. The two static methods wrap one new
 * implementation in a provider, one typed as javax.inject.Provider and the other as
 * dagger.internal.Provider.
 */
package com.jalvovan.feature.tab.crosssearchfilter.viewmodel;

import com.jalvovan.domain.data.book.BookId;

import dagger.internal.InstanceFactory;

import java.util.List;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast",
    "deprecation",
    "nullness:initialization.field.uninitialized"
})
public final class CrossSearchFilterViewModelFactory_Impl implements CrossSearchFilterViewModelFactory {
  private final CrossSearchFilterViewModel_Factory delegateFactory;

  CrossSearchFilterViewModelFactory_Impl(CrossSearchFilterViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  // The list is passed on unchanged, with no null or empty check in this method.
  @Override
  public CrossSearchFilterViewModel create(List<? extends BookId> books) {
    return delegateFactory.get(books);
  }

  // InstanceFactory hands back this same implementation on every get, so all callers share one
  // factory.
  public static Provider<CrossSearchFilterViewModelFactory> create(
      CrossSearchFilterViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new CrossSearchFilterViewModelFactory_Impl(delegateFactory));
  }

  public static dagger.internal.Provider<CrossSearchFilterViewModelFactory> createFactoryProvider(
      CrossSearchFilterViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new CrossSearchFilterViewModelFactory_Impl(delegateFactory));
  }
}
