/*
 * Fills the navigator and app-launcher fields of a LoginAuthorizeActivity that already exists; no
 * constructor is called here. create stores one Provider for each field. injectMembers resolves
 * each provider and passes the value to a static setter that writes the field directly, so those
 * fields must be visible from this package. Because the activity is built by the platform, this
 * injection is how it receives its dependencies.
 */
package com.jalvovan.feature.login.authorize.view;

import com.jalvovan.domain.utility.ExternalAppLauncher;
import com.jalvovan.feature.common.navigator.LoginIntroductionNavigator;
import com.jalvovan.feature.common.navigator.TabNavigator;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class LoginAuthorizeActivity_MembersInjector implements MembersInjector<LoginAuthorizeActivity> {
  private final Provider<LoginIntroductionNavigator> loginIntroductionNavigatorProvider;

  private final Provider<TabNavigator> tabNavigatorProvider;

  private final Provider<ExternalAppLauncher> externalAppLauncherProvider;

  private LoginAuthorizeActivity_MembersInjector(
      Provider<LoginIntroductionNavigator> loginIntroductionNavigatorProvider,
      Provider<TabNavigator> tabNavigatorProvider,
      Provider<ExternalAppLauncher> externalAppLauncherProvider) {
    this.loginIntroductionNavigatorProvider = loginIntroductionNavigatorProvider;
    this.tabNavigatorProvider = tabNavigatorProvider;
    this.externalAppLauncherProvider = externalAppLauncherProvider;
  }

  @Override
  public void injectMembers(LoginAuthorizeActivity instance) {
    // The three fields are assigned in declaration order, each from its own provider call; if a
    // provider throws, the fields after it stay unassigned.
    injectLoginIntroductionNavigator(instance, loginIntroductionNavigatorProvider.get());
    injectTabNavigator(instance, tabNavigatorProvider.get());
    injectExternalAppLauncher(instance, externalAppLauncherProvider.get());
  }

  public static MembersInjector<LoginAuthorizeActivity> create(
      Provider<LoginIntroductionNavigator> loginIntroductionNavigatorProvider,
      Provider<TabNavigator> tabNavigatorProvider,
      Provider<ExternalAppLauncher> externalAppLauncherProvider) {
    return new LoginAuthorizeActivity_MembersInjector(loginIntroductionNavigatorProvider, tabNavigatorProvider, externalAppLauncherProvider);
  }

  /**
   * The static setters let one field be set without a provider; they do no null check, so a null
   * argument is stored as it is.
   */
  public static void injectLoginIntroductionNavigator(LoginAuthorizeActivity instance,
      LoginIntroductionNavigator loginIntroductionNavigator) {
    instance.loginIntroductionNavigator = loginIntroductionNavigator;
  }

  public static void injectTabNavigator(LoginAuthorizeActivity instance,
      TabNavigator tabNavigator) {
    instance.tabNavigator = tabNavigator;
  }

  public static void injectExternalAppLauncher(LoginAuthorizeActivity instance,
      ExternalAppLauncher externalAppLauncher) {
    instance.externalAppLauncher = externalAppLauncher;
  }
}
