/*
 * Fills four fields of a BookmarkActivity, three navigators and an external app launcher, from
 * Dagger providers. injectMembers fetches one value from each provider and assigns it through the
 * matching static setter, in a fixed order: ApplicationBookNavigator, BookSelectNavigator,
 * GenericcoNavigator, then ExternalAppLauncher. The setters write the activity's fields directly,
 * so those fields must stay visible to this package. Instances come only from create, because the
 * constructor is private.
 */
package com.jalvovan.feature.bookmark.view;

import com.jalvovan.domain.utility.ExternalAppLauncher;
import com.jalvovan.feature.common.navigator.ApplicationBookNavigator;
import com.jalvovan.feature.common.navigator.BookSelectNavigator;
import com.jalvovan.feature.common.navigator.GenericcoNavigator;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class BookmarkActivity_MembersInjector implements MembersInjector<BookmarkActivity> {
  private final Provider<ApplicationBookNavigator> applicationBookNavigatorProvider;

  private final Provider<BookSelectNavigator> bookSelectNavigatorProvider;

  private final Provider<GenericcoNavigator> genericcoNavigatorProvider;

  private final Provider<ExternalAppLauncher> externalAppLauncherProvider;

  private BookmarkActivity_MembersInjector(
      Provider<ApplicationBookNavigator> applicationBookNavigatorProvider,
      Provider<BookSelectNavigator> bookSelectNavigatorProvider,
      Provider<GenericcoNavigator> genericcoNavigatorProvider,
      Provider<ExternalAppLauncher> externalAppLauncherProvider) {
    this.applicationBookNavigatorProvider = applicationBookNavigatorProvider;
    this.bookSelectNavigatorProvider = bookSelectNavigatorProvider;
    this.genericcoNavigatorProvider = genericcoNavigatorProvider;
    this.externalAppLauncherProvider = externalAppLauncherProvider;
  }

  public static MembersInjector<BookmarkActivity> create(
      Provider<ApplicationBookNavigator> applicationBookNavigatorProvider,
      Provider<BookSelectNavigator> bookSelectNavigatorProvider,
      Provider<GenericcoNavigator> genericcoNavigatorProvider,
      Provider<ExternalAppLauncher> externalAppLauncherProvider) {
    return new BookmarkActivity_MembersInjector(applicationBookNavigatorProvider, bookSelectNavigatorProvider, genericcoNavigatorProvider, externalAppLauncherProvider);
  }

  /**
   * Each call fetches fresh values, so injecting the same activity twice overwrites its fields
   * with whatever the providers return at that moment. A null instance throws NullPointerException
   * at the first field assignment, after the first provider has already been read.
   */
  @Override
  public void injectMembers(BookmarkActivity instance) {
    injectApplicationBookNavigator(instance, applicationBookNavigatorProvider.get());
    injectBookSelectNavigator(instance, bookSelectNavigatorProvider.get());
    injectGenericcoNavigator(instance, genericcoNavigatorProvider.get());
    injectExternalAppLauncher(instance, externalAppLauncherProvider.get());
  }

  /**
   * The static setters let other injection code set one field from an already-resolved value,
   * without going through a provider.
   */
  public static void injectApplicationBookNavigator(BookmarkActivity instance,
      ApplicationBookNavigator applicationBookNavigator) {
    instance.applicationBookNavigator = applicationBookNavigator;
  }

  public static void injectBookSelectNavigator(BookmarkActivity instance,
      BookSelectNavigator bookSelectNavigator) {
    instance.bookSelectNavigator = bookSelectNavigator;
  }

  public static void injectGenericcoNavigator(BookmarkActivity instance,
      GenericcoNavigator genericcoNavigator) {
    instance.genericcoNavigator = genericcoNavigator;
  }

  /**
   * Assigns the value as given, with no null check, so a null from the provider leaves the field
   * null.
   */
  public static void injectExternalAppLauncher(BookmarkActivity instance,
      ExternalAppLauncher externalAppLauncher) {
    instance.externalAppLauncher = externalAppLauncher;
  }
}
