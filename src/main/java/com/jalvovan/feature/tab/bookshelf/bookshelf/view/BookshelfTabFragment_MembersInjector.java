/*
 * Fills the injectable fields of a BookshelfTabFragment. create stores six Providers.
 * injectMembers then pulls one value from each and hands it to the matching static inject method,
 * which writes the fragment field directly. The static setters are public, so a single field can
 * also be set without a provider. Direct field writes need those fields to be visible from this
 * package.
 */
package com.jalvovan.feature.tab.bookshelf.bookshelf.view;

import com.jalvovan.domain.utility.ExternalAppLauncher;
import com.jalvovan.feature.common.navigator.ApplicationBookNavigator;
import com.jalvovan.feature.common.navigator.EbookImageNavigator;
import com.jalvovan.feature.common.navigator.EbookPdfNavigator;
import com.jalvovan.feature.common.navigator.FolderEditNavigator;
import com.jalvovan.feature.common.navigator.LoginIntroductionNavigator;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class BookshelfTabFragment_MembersInjector implements MembersInjector<BookshelfTabFragment> {
  private final Provider<ApplicationBookNavigator> applicationBookNavigatorProvider;

  private final Provider<EbookImageNavigator> ebookImageNavigatorProvider;

  private final Provider<EbookPdfNavigator> ebookPdfNavigatorProvider;

  private final Provider<FolderEditNavigator> folderEditNavigatorProvider;

  private final Provider<LoginIntroductionNavigator> loginIntroductionNavigatorProvider;

  private final Provider<ExternalAppLauncher> externalAppLauncherProvider;

  /**
   * Keeps the providers without calling them, so nothing is resolved until injectMembers runs.
   */
  private BookshelfTabFragment_MembersInjector(
      Provider<ApplicationBookNavigator> applicationBookNavigatorProvider,
      Provider<EbookImageNavigator> ebookImageNavigatorProvider,
      Provider<EbookPdfNavigator> ebookPdfNavigatorProvider,
      Provider<FolderEditNavigator> folderEditNavigatorProvider,
      Provider<LoginIntroductionNavigator> loginIntroductionNavigatorProvider,
      Provider<ExternalAppLauncher> externalAppLauncherProvider) {
    this.applicationBookNavigatorProvider = applicationBookNavigatorProvider;
    this.ebookImageNavigatorProvider = ebookImageNavigatorProvider;
    this.ebookPdfNavigatorProvider = ebookPdfNavigatorProvider;
    this.folderEditNavigatorProvider = folderEditNavigatorProvider;
    this.loginIntroductionNavigatorProvider = loginIntroductionNavigatorProvider;
    this.externalAppLauncherProvider = externalAppLauncherProvider;
  }

  @Override
  public void injectMembers(BookshelfTabFragment instance) {
    // Fields are set in a fixed order: application-book, image, PDF, folder-edit and
    // login-introduction navigators, then the external app launcher. Each provider is called at
    // injection time, so if one throws, the fields before it are already set and the later ones
    // stay untouched.
    injectApplicationBookNavigator(instance, applicationBookNavigatorProvider.get());
    injectEbookImageNavigator(instance, ebookImageNavigatorProvider.get());
    injectEbookPdfNavigator(instance, ebookPdfNavigatorProvider.get());
    injectFolderEditNavigator(instance, folderEditNavigatorProvider.get());
    injectLoginIntroductionNavigator(instance, loginIntroductionNavigatorProvider.get());
    injectExternalAppLauncher(instance, externalAppLauncherProvider.get());
  }

  /**
   * Returned as the MembersInjector interface. The six providers must be passed in the same order
   * as the constructor parameters.
   */
  public static MembersInjector<BookshelfTabFragment> create(
      Provider<ApplicationBookNavigator> applicationBookNavigatorProvider,
      Provider<EbookImageNavigator> ebookImageNavigatorProvider,
      Provider<EbookPdfNavigator> ebookPdfNavigatorProvider,
      Provider<FolderEditNavigator> folderEditNavigatorProvider,
      Provider<LoginIntroductionNavigator> loginIntroductionNavigatorProvider,
      Provider<ExternalAppLauncher> externalAppLauncherProvider) {
    return new BookshelfTabFragment_MembersInjector(applicationBookNavigatorProvider, ebookImageNavigatorProvider, ebookPdfNavigatorProvider, folderEditNavigatorProvider, loginIntroductionNavigatorProvider, externalAppLauncherProvider);
  }

  /**
   * A plain assignment with no null check, so a null argument leaves the field null. Calling it
   * again overwrites the earlier value.
   */
  public static void injectApplicationBookNavigator(BookshelfTabFragment instance,
      ApplicationBookNavigator applicationBookNavigator) {
    instance.applicationBookNavigator = applicationBookNavigator;
  }

  public static void injectEbookImageNavigator(BookshelfTabFragment instance,
      EbookImageNavigator ebookImageNavigator) {
    instance.ebookImageNavigator = ebookImageNavigator;
  }

  public static void injectEbookPdfNavigator(BookshelfTabFragment instance,
      EbookPdfNavigator ebookPdfNavigator) {
    instance.ebookPdfNavigator = ebookPdfNavigator;
  }

  public static void injectFolderEditNavigator(BookshelfTabFragment instance,
      FolderEditNavigator folderEditNavigator) {
    instance.folderEditNavigator = folderEditNavigator;
  }

  public static void injectLoginIntroductionNavigator(BookshelfTabFragment instance,
      LoginIntroductionNavigator loginIntroductionNavigator) {
    instance.loginIntroductionNavigator = loginIntroductionNavigator;
  }

  /**
   * Same direct write as the navigator setters. injectMembers sets this field last.
   */
  public static void injectExternalAppLauncher(BookshelfTabFragment instance,
      ExternalAppLauncher externalAppLauncher) {
    instance.externalAppLauncher = externalAppLauncher;
  }
}
