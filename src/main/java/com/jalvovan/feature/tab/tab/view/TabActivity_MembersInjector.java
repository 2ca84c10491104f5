/*
 * Fills seven fields of a TabActivity, six navigators and an external-app launcher, from Dagger
 * providers. create stores one provider per dependency; injectMembers later calls get on each and
 * hands the result to a matching static setter that writes the activity's field directly. The
 * setters are public and static, so one field can be assigned without building the injector.
 */
package com.jalvovan.feature.tab.tab.view;

import com.jalvovan.domain.utility.ExternalAppLauncher;
import com.jalvovan.feature.common.navigator.ApplicationBookNavigator;
import com.jalvovan.feature.common.navigator.CrossSearchFilterNavigator;
import com.jalvovan.feature.common.navigator.CustomizeAreaModalNavigator;
import com.jalvovan.feature.common.navigator.EbookImageNavigator;
import com.jalvovan.feature.common.navigator.EbookPdfNavigator;
import com.jalvovan.feature.common.navigator.LoginIntroductionNavigator;

import dagger.MembersInjector;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class TabActivity_MembersInjector implements MembersInjector<TabActivity> {
  // Providers are held rather than values, so every injectMembers call resolves the dependencies
  // again; whether the same object comes back depends on how each provider is bound.
  private final Provider<ApplicationBookNavigator> applicationBookNavigatorProvider;

  private final Provider<CrossSearchFilterNavigator> crossSearchFilterNavigatorProvider;

  private final Provider<CustomizeAreaModalNavigator> customizeAreaModalNavigatorProvider;

  private final Provider<EbookImageNavigator> ebookImageNavigatorProvider;

  private final Provider<EbookPdfNavigator> ebookPdfNavigatorProvider;

  private final Provider<LoginIntroductionNavigator> loginIntroductionNavigatorProvider;

  private final Provider<ExternalAppLauncher> externalAppLauncherProvider;

  // Private, so instances come only from create, which passes the providers through in the same
  // order.
  private TabActivity_MembersInjector(
      Provider<ApplicationBookNavigator> applicationBookNavigatorProvider,
      Provider<CrossSearchFilterNavigator> crossSearchFilterNavigatorProvider,
      Provider<CustomizeAreaModalNavigator> customizeAreaModalNavigatorProvider,
      Provider<EbookImageNavigator> ebookImageNavigatorProvider,
      Provider<EbookPdfNavigator> ebookPdfNavigatorProvider,
      Provider<LoginIntroductionNavigator> loginIntroductionNavigatorProvider,
      Provider<ExternalAppLauncher> externalAppLauncherProvider) {
    this.applicationBookNavigatorProvider = applicationBookNavigatorProvider;
    this.crossSearchFilterNavigatorProvider = crossSearchFilterNavigatorProvider;
    this.customizeAreaModalNavigatorProvider = customizeAreaModalNavigatorProvider;
    this.ebookImageNavigatorProvider = ebookImageNavigatorProvider;
    this.ebookPdfNavigatorProvider = ebookPdfNavigatorProvider;
    this.loginIntroductionNavigatorProvider = loginIntroductionNavigatorProvider;
    this.externalAppLauncherProvider = externalAppLauncherProvider;
  }

  // Resolves and assigns one provider at a time in the listed order; if a get throws, the fields
  // earlier in the list are already set and the later ones are left untouched. The activity should
  // not read these fields before this call returns.
  @Override
  public void injectMembers(TabActivity instance) {
    injectApplicationBookNavigator(instance, applicationBookNavigatorProvider.get());
    injectCrossSearchFilterNavigator(instance, crossSearchFilterNavigatorProvider.get());
    injectCustomizeAreaModalNavigator(instance, customizeAreaModalNavigatorProvider.get());
    injectEbookImageNavigator(instance, ebookImageNavigatorProvider.get());
    injectEbookPdfNavigator(instance, ebookPdfNavigatorProvider.get());
    injectLoginIntroductionNavigator(instance, loginIntroductionNavigatorProvider.get());
    injectExternalAppLauncher(instance, externalAppLauncherProvider.get());
  }

  // Builds the injector without calling any provider, so no dependency is created until
  // injectMembers runs.
  public static MembersInjector<TabActivity> create(
      Provider<ApplicationBookNavigator> applicationBookNavigatorProvider,
      Provider<CrossSearchFilterNavigator> crossSearchFilterNavigatorProvider,
      Provider<CustomizeAreaModalNavigator> customizeAreaModalNavigatorProvider,
      Provider<EbookImageNavigator> ebookImageNavigatorProvider,
      Provider<EbookPdfNavigator> ebookPdfNavigatorProvider,
      Provider<LoginIntroductionNavigator> loginIntroductionNavigatorProvider,
      Provider<ExternalAppLauncher> externalAppLauncherProvider) {
    return new TabActivity_MembersInjector(applicationBookNavigatorProvider, crossSearchFilterNavigatorProvider, customizeAreaModalNavigatorProvider, ebookImageNavigatorProvider, ebookPdfNavigatorProvider, loginIntroductionNavigatorProvider, externalAppLauncherProvider);
  }

  // Writes the field with no check, so a null argument is stored as null; the field must be
  // reachable from this package for the assignment to compile.
  public static void injectApplicationBookNavigator(TabActivity instance,
      ApplicationBookNavigator applicationBookNavigator) {
    instance.applicationBookNavigator = applicationBookNavigator;
  }

  // The remaining setters follow the same pattern: one assignment, no validation.
  public static void injectCrossSearchFilterNavigator(TabActivity instance,
      CrossSearchFilterNavigator crossSearchFilterNavigator) {
    instance.crossSearchFilterNavigator = crossSearchFilterNavigator;
  }

  public static void injectCustomizeAreaModalNavigator(TabActivity instance,
      CustomizeAreaModalNavigator customizeAreaModalNavigator) {
    instance.customizeAreaModalNavigator = customizeAreaModalNavigator;
  }

  public static void injectEbookImageNavigator(TabActivity instance,
      EbookImageNavigator ebookImageNavigator) {
    instance.ebookImageNavigator = ebookImageNavigator;
  }

  public static void injectEbookPdfNavigator(TabActivity instance,
      EbookPdfNavigator ebookPdfNavigator) {
    instance.ebookPdfNavigator = ebookPdfNavigator;
  }

  public static void injectLoginIntroductionNavigator(TabActivity instance,
      LoginIntroductionNavigator loginIntroductionNavigator) {
    instance.loginIntroductionNavigator = loginIntroductionNavigator;
  }

  // Called last by injectMembers, so this field is set only after all six navigators have been.
  public static void injectExternalAppLauncher(TabActivity instance,
      ExternalAppLauncher externalAppLauncher) {
    instance.externalAppLauncher = externalAppLauncher;
  }
}
