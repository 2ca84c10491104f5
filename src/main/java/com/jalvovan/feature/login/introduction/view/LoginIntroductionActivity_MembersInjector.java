/*
 * Fills the externalAppLauncher field of an already constructed LoginIntroductionActivity. create
 * keeps the provider, and each injectMembers call asks that provider for a value and hands it to
 * the static setter. Other code can also call the setter directly.
 */
package com.jalvovan.feature.login.introduction.view;

import com.jalvovan.domain.utility.ExternalAppLauncher;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class LoginIntroductionActivity_MembersInjector implements MembersInjector<LoginIntroductionActivity> {
  private final Provider<ExternalAppLauncher> externalAppLauncherProvider;

  private LoginIntroductionActivity_MembersInjector(
      Provider<ExternalAppLauncher> externalAppLauncherProvider) {
    this.externalAppLauncherProvider = externalAppLauncherProvider;
  }

  @Override
  public void injectMembers(LoginIntroductionActivity instance) {
    injectExternalAppLauncher(instance, externalAppLauncherProvider.get());
  }

  public static MembersInjector<LoginIntroductionActivity> create(
      Provider<ExternalAppLauncher> externalAppLauncherProvider) {
    return new LoginIntroductionActivity_MembersInjector(externalAppLauncherProvider);
  }

  public static void injectExternalAppLauncher(LoginIntroductionActivity instance,
      ExternalAppLauncher externalAppLauncher) {
    // Assigns the field directly, so the field must stay non-private and visible from this
    // package.
    instance.externalAppLauncher = externalAppLauncher;
  }
}
