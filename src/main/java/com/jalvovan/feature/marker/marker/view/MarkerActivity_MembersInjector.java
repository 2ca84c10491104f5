/*
 * Fills MarkerActivity's two navigators, its filter navigator and its external-app launcher from
 * Dagger providers. create wraps the four providers. injectMembers then pulls one value from each
 * provider and passes it to a static setter that writes the field. Each static setter can also be
 * called on its own to set a single field.
 */
package com.jalvovan.feature.marker.marker.view;

import com.jalvovan.domain.utility.ExternalAppLauncher;
import com.jalvovan.feature.common.navigator.ApplicationBookNavigator;
import com.jalvovan.feature.common.navigator.GenericcoNavigator;
import com.jalvovan.feature.common.navigator.MarkerFilterNavigator;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class MarkerActivity_MembersInjector implements MembersInjector<MarkerActivity> {
  private final Provider<ApplicationBookNavigator> applicationBookNavigatorProvider;

  private final Provider<GenericcoNavigator> genericcoNavigatorProvider;

  private final Provider<MarkerFilterNavigator> markerFilterNavigatorProvider;

  private final Provider<ExternalAppLauncher> externalAppLauncherProvider;

  /**
   * Private, so instances come only from create.
   */
  private MarkerActivity_MembersInjector(
      Provider<ApplicationBookNavigator> applicationBookNavigatorProvider,
      Provider<GenericcoNavigator> genericcoNavigatorProvider,
      Provider<MarkerFilterNavigator> markerFilterNavigatorProvider,
      Provider<ExternalAppLauncher> externalAppLauncherProvider) {
    this.applicationBookNavigatorProvider = applicationBookNavigatorProvider;
    this.genericcoNavigatorProvider = genericcoNavigatorProvider;
    this.markerFilterNavigatorProvider = markerFilterNavigatorProvider;
    this.externalAppLauncherProvider = externalAppLauncherProvider;
  }

  public static MembersInjector<MarkerActivity> create(
      Provider<ApplicationBookNavigator> applicationBookNavigatorProvider,
      Provider<GenericcoNavigator> genericcoNavigatorProvider,
      Provider<MarkerFilterNavigator> markerFilterNavigatorProvider,
      Provider<ExternalAppLauncher> externalAppLauncherProvider) {
    return new MarkerActivity_MembersInjector(applicationBookNavigatorProvider, genericcoNavigatorProvider, markerFilterNavigatorProvider, externalAppLauncherProvider);
  }

  /**
   * Providers are queried at injection time, not when the injector is built. Each call gets
   * whatever its provider returns at that moment, so the scoping of the bindings decides whether
   * activities share instances. Fields are set in the fixed order shown; if a provider throws, the
   * fields after it stay unset.
   */
  @Override
  public void injectMembers(MarkerActivity instance) {
    injectApplicationBookNavigator(instance, applicationBookNavigatorProvider.get());
    injectGenericcoNavigator(instance, genericcoNavigatorProvider.get());
    injectMarkerFilterNavigator(instance, markerFilterNavigatorProvider.get());
    injectExternalAppLauncher(instance, externalAppLauncherProvider.get());
  }

  /**
   * Writes the field directly, so MarkerActivity.applicationBookNavigator must not be private. The
   * same holds for the other three setters below. No null check is made, so a null value is stored
   * as is.
   */
  public static void injectApplicationBookNavigator(MarkerActivity instance,
      ApplicationBookNavigator applicationBookNavigator) {
    instance.applicationBookNavigator = applicationBookNavigator;
  }

  public static void injectGenericcoNavigator(MarkerActivity instance,
      GenericcoNavigator genericcoNavigator) {
    instance.genericcoNavigator = genericcoNavigator;
  }

  public static void injectMarkerFilterNavigator(MarkerActivity instance,
      MarkerFilterNavigator markerFilterNavigator) {
    instance.markerFilterNavigator = markerFilterNavigator;
  }

  public static void injectExternalAppLauncher(MarkerActivity instance,
      ExternalAppLauncher externalAppLauncher) {
    instance.externalAppLauncher = externalAppLauncher;
  }
}
