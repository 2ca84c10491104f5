/*
 * Fills the injected fields of an OtherTabFragment with eight navigators and one external-app
 * launcher. create stores one Provider per dependency, and injectMembers later asks each Provider
 * for a value and passes it to the matching static inject method. That method writes the value
 * straight into the fragment's field, so those fields must be visible from this package. The
 * static inject methods can also be called on their own to set a single field without building an
 * injector.
 */
package com.jalvovan.feature.tab.other.view;

import com.jalvovan.domain.utility.ExternalAppLauncher;
import com.jalvovan.feature.common.navigator.AboutThisApplicationNavigator;
import com.jalvovan.feature.common.navigator.BookDownloadNavigator;
import com.jalvovan.feature.common.navigator.CalculatorListNavigator;
import com.jalvovan.feature.common.navigator.CheckLicenseNavigator;
import com.jalvovan.feature.common.navigator.LicenseSettingNavigator;
import com.jalvovan.feature.common.navigator.UserInformationNavigator;
import com.jalvovan.feature.common.navigator.VisibleSettingNavigator;
import com.jalvovan.feature.common.navigator.WebNavigator;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class OtherTabFragment_MembersInjector implements MembersInjector<OtherTabFragment> {
  /**
   * Each field keeps the Provider passed to create, and values are fetched from it only when
   * injectMembers runs, never at construction.
   */
  private final Provider<AboutThisApplicationNavigator> aboutThisApplicationNavigatorProvider;

  private final Provider<BookDownloadNavigator> bookDownloadNavigatorProvider;

  private final Provider<CalculatorListNavigator> calculatorListNavigatorProvider;

  private final Provider<CheckLicenseNavigator> checkLicenseNavigatorProvider;

  private final Provider<LicenseSettingNavigator> licenseSettingNavigatorProvider;

  private final Provider<UserInformationNavigator> userInformationNavigatorProvider;

  private final Provider<VisibleSettingNavigator> visibleSettingNavigatorProvider;

  private final Provider<WebNavigator> webNavigatorProvider;

  private final Provider<ExternalAppLauncher> externalAppLauncherProvider;

  /**
   * Private so that create is the only way to build one; each argument has its own Provider type,
   * so swapping two of them does not compile.
   */
  private OtherTabFragment_MembersInjector(
      Provider<AboutThisApplicationNavigator> aboutThisApplicationNavigatorProvider,
      Provider<BookDownloadNavigator> bookDownloadNavigatorProvider,
      Provider<CalculatorListNavigator> calculatorListNavigatorProvider,
      Provider<CheckLicenseNavigator> checkLicenseNavigatorProvider,
      Provider<LicenseSettingNavigator> licenseSettingNavigatorProvider,
      Provider<UserInformationNavigator> userInformationNavigatorProvider,
      Provider<VisibleSettingNavigator> visibleSettingNavigatorProvider,
      Provider<WebNavigator> webNavigatorProvider,
      Provider<ExternalAppLauncher> externalAppLauncherProvider) {
    // Stores references only, so a null Provider is accepted here and fails only later, when
    // injectMembers calls get on it.
    this.aboutThisApplicationNavigatorProvider = aboutThisApplicationNavigatorProvider;
    this.bookDownloadNavigatorProvider = bookDownloadNavigatorProvider;
    this.calculatorListNavigatorProvider = calculatorListNavigatorProvider;
    this.checkLicenseNavigatorProvider = checkLicenseNavigatorProvider;
    this.licenseSettingNavigatorProvider = licenseSettingNavigatorProvider;
    this.userInformationNavigatorProvider = userInformationNavigatorProvider;
    this.visibleSettingNavigatorProvider = visibleSettingNavigatorProvider;
    this.webNavigatorProvider = webNavigatorProvider;
    this.externalAppLauncherProvider = externalAppLauncherProvider;
  }

  /**
   * Builds a new injector on every call around the nine Providers; no dependency is fetched yet.
   */
  public static MembersInjector<OtherTabFragment> create(
      Provider<AboutThisApplicationNavigator> aboutThisApplicationNavigatorProvider,
      Provider<BookDownloadNavigator> bookDownloadNavigatorProvider,
      Provider<CalculatorListNavigator> calculatorListNavigatorProvider,
      Provider<CheckLicenseNavigator> checkLicenseNavigatorProvider,
      Provider<LicenseSettingNavigator> licenseSettingNavigatorProvider,
      Provider<UserInformationNavigator> userInformationNavigatorProvider,
      Provider<VisibleSettingNavigator> visibleSettingNavigatorProvider,
      Provider<WebNavigator> webNavigatorProvider,
      Provider<ExternalAppLauncher> externalAppLauncherProvider) {
    return new OtherTabFragment_MembersInjector(aboutThisApplicationNavigatorProvider, bookDownloadNavigatorProvider, calculatorListNavigatorProvider, checkLicenseNavigatorProvider, licenseSettingNavigatorProvider, userInformationNavigatorProvider, visibleSettingNavigatorProvider, webNavigatorProvider, externalAppLauncherProvider);
  }

  @Override
  public void injectMembers(OtherTabFragment instance) {
    // Fields are set one at a time in this fixed order, so if the fourth Provider throws, the
    // first three fields are already set and the rest keep their old values. A null instance fails
    // with a NullPointerException only after this first Provider has been asked for its value.
    injectAboutThisApplicationNavigator(instance, aboutThisApplicationNavigatorProvider.get());
    injectBookDownloadNavigator(instance, bookDownloadNavigatorProvider.get());
    injectCalculatorListNavigator(instance, calculatorListNavigatorProvider.get());
    injectCheckLicenseNavigator(instance, checkLicenseNavigatorProvider.get());
    injectLicenseSettingNavigator(instance, licenseSettingNavigatorProvider.get());
    injectUserInformationNavigator(instance, userInformationNavigatorProvider.get());
    injectVisibleSettingNavigator(instance, visibleSettingNavigatorProvider.get());
    injectWebNavigator(instance, webNavigatorProvider.get());
    injectExternalAppLauncher(instance, externalAppLauncherProvider.get());
  }

  /**
   * Writes the given value with no null check, so passing null leaves the field null; every inject
   * method below behaves the same way.
   */
  public static void injectAboutThisApplicationNavigator(OtherTabFragment instance,
      AboutThisApplicationNavigator aboutThisApplicationNavigator) {
    instance.aboutThisApplicationNavigator = aboutThisApplicationNavigator;
  }

  public static void injectBookDownloadNavigator(OtherTabFragment instance,
      BookDownloadNavigator bookDownloadNavigator) {
    instance.bookDownloadNavigator = bookDownloadNavigator;
  }

  public static void injectCalculatorListNavigator(OtherTabFragment instance,
      CalculatorListNavigator calculatorListNavigator) {
    instance.calculatorListNavigator = calculatorListNavigator;
  }

  public static void injectCheckLicenseNavigator(OtherTabFragment instance,
      CheckLicenseNavigator checkLicenseNavigator) {
    instance.checkLicenseNavigator = checkLicenseNavigator;
  }

  public static void injectLicenseSettingNavigator(OtherTabFragment instance,
      LicenseSettingNavigator licenseSettingNavigator) {
    instance.licenseSettingNavigator = licenseSettingNavigator;
  }

  public static void injectUserInformationNavigator(OtherTabFragment instance,
      UserInformationNavigator userInformationNavigator) {
    instance.userInformationNavigator = userInformationNavigator;
  }

  public static void injectVisibleSettingNavigator(OtherTabFragment instance,
      VisibleSettingNavigator visibleSettingNavigator) {
    instance.visibleSettingNavigator = visibleSettingNavigator;
  }

  /**
   * Like the navigator setters above, it only assigns the field and never reads the fragment's
   * current value.
   */
  public static void injectWebNavigator(OtherTabFragment instance, WebNavigator webNavigator) {
    instance.webNavigator = webNavigator;
  }

  public static void injectExternalAppLauncher(OtherTabFragment instance,
      ExternalAppLauncher externalAppLauncher) {
    // This is the last field injectMembers sets, so it is assigned only if all eight navigator
    // Providers returned without throwing.
    instance.externalAppLauncher = externalAppLauncher;
  }
}
