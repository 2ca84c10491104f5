/*
 * Fills the three navigator fields of a MemoActivity from providers kept since construction.
 * injectMembers asks each provider for a value once per call, in the order application book,
 * genericco, version. It hands each value to a static setter that assigns the field directly, so
 * the activity's fields must be reachable from this package. The static setters can also be called
 * alone to set a single field.
 */
package com.jalvovan.feature.memo.view;

import com.jalvovan.feature.common.navigator.ApplicationBookNavigator;
import com.jalvovan.feature.common.navigator.GenericcoNavigator;
import com.jalvovan.feature.common.navigator.VersionNavigator;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "cast"
})
public final class MemoActivity_MembersInjector implements MembersInjector<MemoActivity> {
  private final Provider<ApplicationBookNavigator> applicationBookNavigatorProvider;

  private final Provider<GenericcoNavigator> genericcoNavigatorProvider;

  private final Provider<VersionNavigator> versionNavigatorProvider;

  public MemoActivity_MembersInjector(
      Provider<ApplicationBookNavigator> applicationBookNavigatorProvider,
      Provider<GenericcoNavigator> genericcoNavigatorProvider,
      Provider<VersionNavigator> versionNavigatorProvider) {
    this.applicationBookNavigatorProvider = applicationBookNavigatorProvider;
    this.genericcoNavigatorProvider = genericcoNavigatorProvider;
    this.versionNavigatorProvider = versionNavigatorProvider;
  }

  // Builds a new injector on every call; nothing is cached between calls.
  public static MembersInjector<MemoActivity> create(
      Provider<ApplicationBookNavigator> applicationBookNavigatorProvider,
      Provider<GenericcoNavigator> genericcoNavigatorProvider,
      Provider<VersionNavigator> versionNavigatorProvider) {
    return new MemoActivity_MembersInjector(applicationBookNavigatorProvider, genericcoNavigatorProvider, versionNavigatorProvider);
  }

  @Override
  public void injectMembers(MemoActivity instance) {
    // Each call asks the providers again, so injecting the same activity twice reassigns all three
    // fields.
    injectApplicationBookNavigator(instance, applicationBookNavigatorProvider.get());
    injectGenericcoNavigator(instance, genericcoNavigatorProvider.get());
    injectVersionNavigator(instance, versionNavigatorProvider.get());
  }

  public static void injectApplicationBookNavigator(MemoActivity instance,
      ApplicationBookNavigator applicationBookNavigator) {
    // A null instance throws NullPointerException here; a null navigator is stored as given.
    instance.applicationBookNavigator = applicationBookNavigator;
  }

  public static void injectGenericcoNavigator(MemoActivity instance,
      GenericcoNavigator genericcoNavigator) {
    instance.genericcoNavigator = genericcoNavigator;
  }

  public static void injectVersionNavigator(MemoActivity instance,
      VersionNavigator versionNavigator) {
    instance.versionNavigator = versionNavigator;
  }
}
