/*
 * Fills six injectable fields of a HistoryActivity: five navigators and an external app launcher.
 * create captures one provider per field. injectMembers then asks each provider for a value and
 * hands it to the matching static inject method, which assigns the activity's field directly.
 * Because the fields are written from this class, they cannot be private in HistoryActivity. Each
 * static inject method can also be called on its own to set one field without touching the others.
 */
package com.jalvovan.feature.history.view;

import com.jalvovan.domain.utility.ExternalAppLauncher;
import com.jalvovan.feature.common.navigator.ApplicationBookNavigator;
import com.jalvovan.feature.common.navigator.BookSelectNavigator;
import com.jalvovan.feature.common.navigator.EbookImageNavigator;
import com.jalvovan.feature.common.navigator.EbookPdfNavigator;
import com.jalvovan.feature.common.navigator.GenericcoNavigator;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class HistoryActivity_MembersInjector implements MembersInjector<HistoryActivity> {
  /**
   * The injector keeps providers, not values, so each injectMembers call obtains values from the
   * bindings again.
   */
  private final Provider<ApplicationBookNavigator> applicationBookNavigatorProvider;

  private final Provider<BookSelectNavigator> bookSelectNavigatorProvider;

  private final Provider<EbookImageNavigator> ebookImageNavigatorProvider;

  private final Provider<EbookPdfNavigator> ebookPdfNavigatorProvider;

  private final Provider<GenericcoNavigator> genericcoNavigatorProvider;

  private final Provider<ExternalAppLauncher> externalAppLauncherProvider;

  /**
   * Private, so instances come only from create.
   */
  private HistoryActivity_MembersInjector(
      Provider<ApplicationBookNavigator> applicationBookNavigatorProvider,
      Provider<BookSelectNavigator> bookSelectNavigatorProvider,
      Provider<EbookImageNavigator> ebookImageNavigatorProvider,
      Provider<EbookPdfNavigator> ebookPdfNavigatorProvider,
      Provider<GenericcoNavigator> genericcoNavigatorProvider,
      Provider<ExternalAppLauncher> externalAppLauncherProvider) {
    this.applicationBookNavigatorProvider = applicationBookNavigatorProvider;
    this.bookSelectNavigatorProvider = bookSelectNavigatorProvider;
    this.ebookImageNavigatorProvider = ebookImageNavigatorProvider;
    this.ebookPdfNavigatorProvider = ebookPdfNavigatorProvider;
    this.genericcoNavigatorProvider = genericcoNavigatorProvider;
    this.externalAppLauncherProvider = externalAppLauncherProvider;
  }

  @Override
  public void injectMembers(HistoryActivity instance) {
    // Fields are obtained and assigned strictly in this order. If a provider throws, the fields
    // after it keep whatever they held before.
    injectApplicationBookNavigator(instance, applicationBookNavigatorProvider.get());
    injectBookSelectNavigator(instance, bookSelectNavigatorProvider.get());
    injectEbookImageNavigator(instance, ebookImageNavigatorProvider.get());
    injectEbookPdfNavigator(instance, ebookPdfNavigatorProvider.get());
    injectGenericcoNavigator(instance, genericcoNavigatorProvider.get());
    injectExternalAppLauncher(instance, externalAppLauncherProvider.get());
  }

  /**
   * Returns the MembersInjector interface type, so callers depend only on injectMembers.
   */
  public static MembersInjector<HistoryActivity> create(
      Provider<ApplicationBookNavigator> applicationBookNavigatorProvider,
      Provider<BookSelectNavigator> bookSelectNavigatorProvider,
      Provider<EbookImageNavigator> ebookImageNavigatorProvider,
      Provider<EbookPdfNavigator> ebookPdfNavigatorProvider,
      Provider<GenericcoNavigator> genericcoNavigatorProvider,
      Provider<ExternalAppLauncher> externalAppLauncherProvider) {
    return new HistoryActivity_MembersInjector(applicationBookNavigatorProvider, bookSelectNavigatorProvider, ebookImageNavigatorProvider, ebookPdfNavigatorProvider, genericcoNavigatorProvider, externalAppLauncherProvider);
  }

  /**
   * Each static inject method overwrites its field unconditionally, null included, and throws
   * NullPointerException when instance is null.
   */
  public static void injectApplicationBookNavigator(HistoryActivity instance,
      ApplicationBookNavigator applicationBookNavigator) {
    instance.applicationBookNavigator = applicationBookNavigator;
  }

  public static void injectBookSelectNavigator(HistoryActivity instance,
      BookSelectNavigator bookSelectNavigator) {
    instance.bookSelectNavigator = bookSelectNavigator;
  }

  public static void injectEbookImageNavigator(HistoryActivity instance,
      EbookImageNavigator ebookImageNavigator) {
    instance.ebookImageNavigator = ebookImageNavigator;
  }

  public static void injectEbookPdfNavigator(HistoryActivity instance,
      EbookPdfNavigator ebookPdfNavigator) {
    instance.ebookPdfNavigator = ebookPdfNavigator;
  }

  public static void injectGenericcoNavigator(HistoryActivity instance,
      GenericcoNavigator genericcoNavigator) {
    instance.genericcoNavigator = genericcoNavigator;
  }

  /**
   * injectMembers writes this field last, so it is set only if all five navigators were obtained
   * without error.
   */
  public static void injectExternalAppLauncher(HistoryActivity instance,
      ExternalAppLauncher externalAppLauncher) {
    instance.externalAppLauncher = externalAppLauncher;
  }
}
