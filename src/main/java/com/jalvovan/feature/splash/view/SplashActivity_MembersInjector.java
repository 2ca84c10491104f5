/*
 * Sets three navigator fields on a SplashActivity from Dagger providers. create builds an instance
 * that holds the three providers. injectMembers pulls one value from each provider and hands it to
 * the matching static inject method, which writes the activity's field directly. Each static
 * method can also be called alone to set a single field.
 */
package com.jalvovan.feature.splash.view;

import com.jalvovan.feature.common.navigator.LoginAuthorizeNavigator;
import com.jalvovan.feature.common.navigator.LoginIntroductionNavigator;
import com.jalvovan.feature.common.navigator.TabNavigator;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class SplashActivity_MembersInjector implements MembersInjector<SplashActivity> {
  private final Provider<LoginAuthorizeNavigator> loginAuthorizeNavigatorProvider;

  private final Provider<LoginIntroductionNavigator> loginIntroductionNavigatorProvider;

  private final Provider<TabNavigator> tabNavigatorProvider;

  private SplashActivity_MembersInjector(
      Provider<LoginAuthorizeNavigator> loginAuthorizeNavigatorProvider,
      Provider<LoginIntroductionNavigator> loginIntroductionNavigatorProvider,
      Provider<TabNavigator> tabNavigatorProvider) {
    this.loginAuthorizeNavigatorProvider = loginAuthorizeNavigatorProvider;
    this.loginIntroductionNavigatorProvider = loginIntroductionNavigatorProvider;
    this.tabNavigatorProvider = tabNavigatorProvider;
  }

  @Override
  public void injectMembers(SplashActivity instance) {
    // Each get call runs at injection time, so the provider's scope decides whether the activity
    // gets a shared navigator or a new one. The fields are set in this fixed order, and a throwing
    // provider stops the later ones from being set.
    injectLoginAuthorizeNavigator(instance, loginAuthorizeNavigatorProvider.get());
    injectLoginIntroductionNavigator(instance, loginIntroductionNavigatorProvider.get());
    injectTabNavigator(instance, tabNavigatorProvider.get());
  }

  public static MembersInjector<SplashActivity> create(
      Provider<LoginAuthorizeNavigator> loginAuthorizeNavigatorProvider,
      Provider<LoginIntroductionNavigator> loginIntroductionNavigatorProvider,
      Provider<TabNavigator> tabNavigatorProvider) {
    return new SplashActivity_MembersInjector(loginAuthorizeNavigatorProvider, loginIntroductionNavigatorProvider, tabNavigatorProvider);
  }

  /**
   * Assigns the field with no check, so a null argument is stored as is.
   */
  public static void injectLoginAuthorizeNavigator(SplashActivity instance,
      LoginAuthorizeNavigator loginAuthorizeNavigator) {
    instance.loginAuthorizeNavigator = loginAuthorizeNavigator;
  }

  public static void injectLoginIntroductionNavigator(SplashActivity instance,
      LoginIntroductionNavigator loginIntroductionNavigator) {
    instance.loginIntroductionNavigator = loginIntroductionNavigator;
  }

  public static void injectTabNavigator(SplashActivity instance, TabNavigator tabNavigator) {
    instance.tabNavigator = tabNavigator;
  }
}
