/*
 * Fills MemoEditActivity's two navigator fields from Dagger providers. create wraps the providers.
 * injectMembers pulls one value from each provider and passes it to a static setter that writes
 * the field. Each setter can also be used alone to set one field.
 */
package com.jalvovan.feature.memo.edit.view;

import com.jalvovan.feature.common.navigator.ApplicationBookNavigator;
import com.jalvovan.feature.common.navigator.GenericcoNavigator;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class MemoEditActivity_MembersInjector implements MembersInjector<MemoEditActivity> {
  private final Provider<ApplicationBookNavigator> applicationBookNavigatorProvider;

  private final Provider<GenericcoNavigator> genericcoNavigatorProvider;

  private MemoEditActivity_MembersInjector(
      Provider<ApplicationBookNavigator> applicationBookNavigatorProvider,
      Provider<GenericcoNavigator> genericcoNavigatorProvider) {
    this.applicationBookNavigatorProvider = applicationBookNavigatorProvider;
    this.genericcoNavigatorProvider = genericcoNavigatorProvider;
  }

  public static MembersInjector<MemoEditActivity> create(
      Provider<ApplicationBookNavigator> applicationBookNavigatorProvider,
      Provider<GenericcoNavigator> genericcoNavigatorProvider) {
    return new MemoEditActivity_MembersInjector(applicationBookNavigatorProvider, genericcoNavigatorProvider);
  }

  /**
   * Both providers are queried at injection time, application-book navigator first. If the first
   * get throws, the generic navigator is never set.
   */
  @Override
  public void injectMembers(MemoEditActivity instance) {
    injectApplicationBookNavigator(instance, applicationBookNavigatorProvider.get());
    injectGenericcoNavigator(instance, genericcoNavigatorProvider.get());
  }

  public static void injectApplicationBookNavigator(MemoEditActivity instance,
      ApplicationBookNavigator applicationBookNavigator) {
    // Direct field write, so the activity's navigator fields must be visible from this package; a
    // null value is stored unchecked.
    instance.applicationBookNavigator = applicationBookNavigator;
  }

  public static void injectGenericcoNavigator(MemoEditActivity instance,
      GenericcoNavigator genericcoNavigator) {
    instance.genericcoNavigator = genericcoNavigator;
  }
}
