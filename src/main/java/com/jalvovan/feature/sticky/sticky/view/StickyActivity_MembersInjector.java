/*
 * Sets four fields on a StickyActivity from Dagger providers: three navigators and an external app
 * launcher. create stores the providers. injectMembers asks each provider for a value and passes
 * it to the matching static inject method, which assigns the activity's field directly. Each
 * static method can also be used on its own to set one field.
 */
package com.jalvovan.feature.sticky.sticky.view;

import com.jalvovan.domain.utility.ExternalAppLauncher;
import com.jalvovan.feature.common.navigator.BookSelectNavigator;
import com.jalvovan.feature.common.navigator.EbookImageNavigator;
import com.jalvovan.feature.common.navigator.EbookPdfNavigator;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class StickyActivity_MembersInjector implements MembersInjector<StickyActivity> {
  private final Provider<BookSelectNavigator> bookSelectNavigatorProvider;

  private final Provider<EbookImageNavigator> ebookImageNavigatorProvider;

  private final Provider<EbookPdfNavigator> ebookPdfNavigatorProvider;

  private final Provider<ExternalAppLauncher> externalAppLauncherProvider;

  /**
   * The constructor is private, so instances come only through create.
   */
  private StickyActivity_MembersInjector(
      Provider<BookSelectNavigator> bookSelectNavigatorProvider,
      Provider<EbookImageNavigator> ebookImageNavigatorProvider,
      Provider<EbookPdfNavigator> ebookPdfNavigatorProvider,
      Provider<ExternalAppLauncher> externalAppLauncherProvider) {
    this.bookSelectNavigatorProvider = bookSelectNavigatorProvider;
    this.ebookImageNavigatorProvider = ebookImageNavigatorProvider;
    this.ebookPdfNavigatorProvider = ebookPdfNavigatorProvider;
    this.externalAppLauncherProvider = externalAppLauncherProvider;
  }

  @Override
  public void injectMembers(StickyActivity instance) {
    // Values are fetched from the providers at injection time and assigned in this fixed order. A
    // provider that throws stops the later fields from being set.
    injectBookSelectNavigator(instance, bookSelectNavigatorProvider.get());
    injectEbookImageNavigator(instance, ebookImageNavigatorProvider.get());
    injectEbookPdfNavigator(instance, ebookPdfNavigatorProvider.get());
    injectExternalAppLauncher(instance, externalAppLauncherProvider.get());
  }

  public static MembersInjector<StickyActivity> create(
      Provider<BookSelectNavigator> bookSelectNavigatorProvider,
      Provider<EbookImageNavigator> ebookImageNavigatorProvider,
      Provider<EbookPdfNavigator> ebookPdfNavigatorProvider,
      Provider<ExternalAppLauncher> externalAppLauncherProvider) {
    return new StickyActivity_MembersInjector(bookSelectNavigatorProvider, ebookImageNavigatorProvider, ebookPdfNavigatorProvider, externalAppLauncherProvider);
  }

  /**
   * Writes the field with no check, so a null argument leaves the field null.
   */
  public static void injectBookSelectNavigator(StickyActivity instance,
      BookSelectNavigator bookSelectNavigator) {
    instance.bookSelectNavigator = bookSelectNavigator;
  }

  public static void injectEbookImageNavigator(StickyActivity instance,
      EbookImageNavigator ebookImageNavigator) {
    instance.ebookImageNavigator = ebookImageNavigator;
  }

  public static void injectEbookPdfNavigator(StickyActivity instance,
      EbookPdfNavigator ebookPdfNavigator) {
    instance.ebookPdfNavigator = ebookPdfNavigator;
  }

  /**
   * Like the navigator setters, this overwrites whatever value the field held before.
   */
  public static void injectExternalAppLauncher(StickyActivity instance,
      ExternalAppLauncher externalAppLauncher) {
    instance.externalAppLauncher = externalAppLauncher;
  }
}
