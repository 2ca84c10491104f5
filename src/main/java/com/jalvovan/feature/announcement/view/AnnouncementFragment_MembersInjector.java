/*
 * Fills AnnouncementFragment's externalAppLauncher field from a Provider that is stored when the
 * injector is built. injectMembers takes one value per call and hands it to the static setter. The
 * setter can also be called directly with a launcher already in hand.
 */
package com.jalvovan.feature.announcement.view;

import com.jalvovan.domain.utility.ExternalAppLauncher;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class AnnouncementFragment_MembersInjector implements MembersInjector<AnnouncementFragment> {
  private final Provider<ExternalAppLauncher> externalAppLauncherProvider;

  public AnnouncementFragment_MembersInjector(
      Provider<ExternalAppLauncher> externalAppLauncherProvider) {
    this.externalAppLauncherProvider = externalAppLauncherProvider;
  }

  public static MembersInjector<AnnouncementFragment> create(
      Provider<ExternalAppLauncher> externalAppLauncherProvider) {
    return new AnnouncementFragment_MembersInjector(externalAppLauncherProvider);
  }

  // Provider.get() runs on each call, so injecting again may assign a different object, depending
  // on the Provider.
  @Override
  public void injectMembers(AnnouncementFragment instance) {
    injectExternalAppLauncher(instance, externalAppLauncherProvider.get());
  }

  // Writes the field directly with no null check.
  public static void injectExternalAppLauncher(AnnouncementFragment instance,
      ExternalAppLauncher externalAppLauncher) {
    instance.externalAppLauncher = externalAppLauncher;
  }
}
