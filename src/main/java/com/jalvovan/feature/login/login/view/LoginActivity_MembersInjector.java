/*
 * Fills the tabNavigator and externalAppLauncher fields of an already constructed LoginActivity
 * from the two providers that create captures. injectMembers asks each provider for a value and
 * passes it to the matching static setter. Those setters assign the fields directly, so the fields
 * must stay visible from this package, and other code can call the setters on their own.
 */
package com.jalvovan.feature.login.login.view;

import com.jalvovan.domain.utility.ExternalAppLauncher;
import com.jalvovan.feature.common.navigator.TabNavigator;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class LoginActivity_MembersInjector implements MembersInjector<LoginActivity> {
  private final Provider<TabNavigator> tabNavigatorProvider;

  private final Provider<ExternalAppLauncher> externalAppLauncherProvider;

  private LoginActivity_MembersInjector(Provider<TabNavigator> tabNavigatorProvider,
      Provider<ExternalAppLauncher> externalAppLauncherProvider) {
    this.tabNavigatorProvider = tabNavigatorProvider;
    this.externalAppLauncherProvider = externalAppLauncherProvider;
  }

  @Override
  public void injectMembers(LoginActivity instance) {
    // The navigator is injected first. If the launcher provider's get throws, tabNavigator is
    // already assigned but externalAppLauncher is not.
    injectTabNavigator(instance, tabNavigatorProvider.get());
    injectExternalAppLauncher(instance, externalAppLauncherProvider.get());
  }

  public static MembersInjector<LoginActivity> create(Provider<TabNavigator> tabNavigatorProvider,
      Provider<ExternalAppLauncher> externalAppLauncherProvider) {
    return new LoginActivity_MembersInjector(tabNavigatorProvider, externalAppLauncherProvider);
  }

  public static void injectTabNavigator(LoginActivity instance, TabNavigator tabNavigator) {
    instance.tabNavigator = tabNavigator;
  }

  public static void injectExternalAppLauncher(LoginActivity instance,
      ExternalAppLauncher externalAppLauncher) {
    instance.externalAppLauncher = externalAppLauncher;
  }
}
