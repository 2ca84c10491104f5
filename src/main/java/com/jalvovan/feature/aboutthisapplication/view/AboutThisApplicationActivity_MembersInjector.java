/*
 * Sets two fields on an existing AboutThisApplicationActivity, a version navigator and an external
 * app launcher, instead of passing them through its constructor. create captures both providers;
 * injectMembers then reads one value from each provider and passes it to the matching static
 * method, which writes the field directly. The static methods can also be called on their own to
 * set just one field.
 */
package com.jalvovan.feature.aboutthisapplication.view;

import com.jalvovan.domain.utility.ExternalAppLauncher;
import com.jalvovan.feature.common.navigator.ApplicationVersionNavigator;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class AboutThisApplicationActivity_MembersInjector implements MembersInjector<AboutThisApplicationActivity> {
  private final Provider<ApplicationVersionNavigator> applicationVersionNavigatorProvider;

  private final Provider<ExternalAppLauncher> externalAppLauncherProvider;

  private AboutThisApplicationActivity_MembersInjector(
      Provider<ApplicationVersionNavigator> applicationVersionNavigatorProvider,
      Provider<ExternalAppLauncher> externalAppLauncherProvider) {
    this.applicationVersionNavigatorProvider = applicationVersionNavigatorProvider;
    this.externalAppLauncherProvider = externalAppLauncherProvider;
  }

  @Override
  public void injectMembers(AboutThisApplicationActivity instance) {
    // The navigator is set before the launcher, but neither setter reads the other field, so the
    // order carries no dependency.
    injectApplicationVersionNavigator(instance, applicationVersionNavigatorProvider.get());
    injectExternalAppLauncher(instance, externalAppLauncherProvider.get());
  }

  public static MembersInjector<AboutThisApplicationActivity> create(
      Provider<ApplicationVersionNavigator> applicationVersionNavigatorProvider,
      Provider<ExternalAppLauncher> externalAppLauncherProvider) {
    return new AboutThisApplicationActivity_MembersInjector(applicationVersionNavigatorProvider, externalAppLauncherProvider);
  }

  public static void injectApplicationVersionNavigator(AboutThisApplicationActivity instance,
      ApplicationVersionNavigator applicationVersionNavigator) {
    // A direct field write, so the field must be visible from this package; calling it again
    // simply replaces the earlier value.
    instance.applicationVersionNavigator = applicationVersionNavigator;
  }

  public static void injectExternalAppLauncher(AboutThisApplicationActivity instance,
      ExternalAppLauncher externalAppLauncher) {
    instance.externalAppLauncher = externalAppLauncher;
  }
}
