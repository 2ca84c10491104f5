/*
 * Fills the two navigator fields of an ApplicationBookMarkerFragment from Dagger providers. A
 * component builds one injector through create, which holds one Provider per navigator. It then
 * calls injectMembers on each fragment instance, which takes a value from each provider and passes
 * it to the matching static setter. The setters write the fragment's fields directly, so those
 * fields cannot be private.
 */
package com.jalvovan.feature.product.applicationbook.marker.fragment.view;

import com.jalvovan.feature.common.navigator.ApplicationBookNavigator;
import com.jalvovan.feature.common.navigator.VersionNavigator;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ApplicationBookMarkerFragment_MembersInjector implements MembersInjector<ApplicationBookMarkerFragment> {
  private final Provider<ApplicationBookNavigator> applicationBookNavigatorProvider;

  private final Provider<VersionNavigator> versionNavigatorProvider;

  public ApplicationBookMarkerFragment_MembersInjector(
      Provider<ApplicationBookNavigator> applicationBookNavigatorProvider,
      Provider<VersionNavigator> versionNavigatorProvider) {
    this.applicationBookNavigatorProvider = applicationBookNavigatorProvider;
    this.versionNavigatorProvider = versionNavigatorProvider;
  }

  public static MembersInjector<ApplicationBookMarkerFragment> create(
      Provider<ApplicationBookNavigator> applicationBookNavigatorProvider,
      Provider<VersionNavigator> versionNavigatorProvider) {
    return new ApplicationBookMarkerFragment_MembersInjector(applicationBookNavigatorProvider, versionNavigatorProvider);
  }

  @Override
  public void injectMembers(ApplicationBookMarkerFragment instance) {
    // Both providers are asked again for every injected fragment, so whether fragments share a
    // navigator depends on how each provider is scoped.
    injectApplicationBookNavigator(instance, applicationBookNavigatorProvider.get());
    injectVersionNavigator(instance, versionNavigatorProvider.get());
  }

  // Static so a component that already holds a navigator can set the field without going through a
  // Provider.
  public static void injectApplicationBookNavigator(ApplicationBookMarkerFragment instance,
      ApplicationBookNavigator applicationBookNavigator) {
    instance.applicationBookNavigator = applicationBookNavigator;
  }

  public static void injectVersionNavigator(ApplicationBookMarkerFragment instance,
      VersionNavigator versionNavigator) {
    instance.versionNavigator = versionNavigator;
  }
}
