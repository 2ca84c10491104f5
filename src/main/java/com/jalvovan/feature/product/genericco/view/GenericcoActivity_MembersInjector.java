/*
 * Fills the two navigator fields of a GenericcoActivity from providers. create stores a pair of
 * providers. injectMembers pulls one value from each provider on every call and hands it to the
 * static setters. The setters write the activity's fields directly, so those fields must stay
 * reachable from this package.
 */
package com.jalvovan.feature.product.genericco.view;

import com.jalvovan.feature.common.navigator.ApplicationBookNavigator;
import com.jalvovan.feature.common.navigator.MemoEditNavigator;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class GenericcoActivity_MembersInjector implements MembersInjector<GenericcoActivity> {
  private final Provider<ApplicationBookNavigator> applicationBookNavigatorProvider;

  private final Provider<MemoEditNavigator> memoEditNavigatorProvider;

  private GenericcoActivity_MembersInjector(
      Provider<ApplicationBookNavigator> applicationBookNavigatorProvider,
      Provider<MemoEditNavigator> memoEditNavigatorProvider) {
    this.applicationBookNavigatorProvider = applicationBookNavigatorProvider;
    this.memoEditNavigatorProvider = memoEditNavigatorProvider;
  }

  @Override
  public void injectMembers(GenericcoActivity instance) {
    // Each call asks the provider again, so whether the activity receives a fresh navigator or a
    // shared one depends on how that provider is scoped.
    injectApplicationBookNavigator(instance, applicationBookNavigatorProvider.get());
    injectMemoEditNavigator(instance, memoEditNavigatorProvider.get());
  }

  public static MembersInjector<GenericcoActivity> create(
      Provider<ApplicationBookNavigator> applicationBookNavigatorProvider,
      Provider<MemoEditNavigator> memoEditNavigatorProvider) {
    return new GenericcoActivity_MembersInjector(applicationBookNavigatorProvider, memoEditNavigatorProvider);
  }

  /**
   * Static so a caller can set one field without building an injector. The value is assigned as
   * given, including null.
   */
  public static void injectApplicationBookNavigator(GenericcoActivity instance,
      ApplicationBookNavigator applicationBookNavigator) {
    instance.applicationBookNavigator = applicationBookNavigator;
  }

  public static void injectMemoEditNavigator(GenericcoActivity instance,
      MemoEditNavigator memoEditNavigator) {
    instance.memoEditNavigator = memoEditNavigator;
  }
}
