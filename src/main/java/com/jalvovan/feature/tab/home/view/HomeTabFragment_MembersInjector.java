/*
 * Fills six dependency fields of a HomeTabFragment that already exists. create wraps six providers
 * in an injector. injectMembers then asks each provider for a value and hands it to the matching
 * static inject method, which writes it straight into the fragment's field. The static inject
 * methods can also be called on their own to set a single field. Because the fields are assigned
 * directly, the fragment must declare them with at least package visibility, since this class sits
 * in the same package.
 */
package com.jalvovan.feature.tab.home.view;

import com.jalvovan.domain.utility.ExternalAppLauncher;
import com.jalvovan.feature.common.navigator.ApplicationBookNavigator;
import com.jalvovan.feature.common.navigator.EbookImageNavigator;
import com.jalvovan.feature.common.navigator.EbookPdfNavigator;
import com.jalvovan.feature.common.navigator.GenericcoNavigator;
import com.jalvovan.feature.common.navigator.LoginIntroductionNavigator;

import dagger.MembersInjector;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class HomeTabFragment_MembersInjector implements MembersInjector<HomeTabFragment> {
  // Each provider is held rather than its value, so every injectMembers call runs a fresh get().
  // Whether that yields a new or a shared object depends on the provider's binding scope.
  private final Provider<ApplicationBookNavigator> applicationBookNavigatorProvider;

  private final Provider<EbookImageNavigator> ebookImageNavigatorProvider;

  private final Provider<EbookPdfNavigator> ebookPdfNavigatorProvider;

  private final Provider<GenericcoNavigator> genericcoNavigatorProvider;

  private final Provider<LoginIntroductionNavigator> loginIntroductionNavigatorProvider;

  private final Provider<ExternalAppLauncher> externalAppLauncherProvider;

  // The constructor is private, so instances come only from create. The providers are stored as
  // given, with no null check.
  private HomeTabFragment_MembersInjector(
      Provider<ApplicationBookNavigator> applicationBookNavigatorProvider,
      Provider<EbookImageNavigator> ebookImageNavigatorProvider,
      Provider<EbookPdfNavigator> ebookPdfNavigatorProvider,
      Provider<GenericcoNavigator> genericcoNavigatorProvider,
      Provider<LoginIntroductionNavigator> loginIntroductionNavigatorProvider,
      Provider<ExternalAppLauncher> externalAppLauncherProvider) {
    this.applicationBookNavigatorProvider = applicationBookNavigatorProvider;
    this.ebookImageNavigatorProvider = ebookImageNavigatorProvider;
    this.ebookPdfNavigatorProvider = ebookPdfNavigatorProvider;
    this.genericcoNavigatorProvider = genericcoNavigatorProvider;
    this.loginIntroductionNavigatorProvider = loginIntroductionNavigatorProvider;
    this.externalAppLauncherProvider = externalAppLauncherProvider;
  }

  @Override
  public void injectMembers(HomeTabFragment instance) {
    // Fields are set one at a time in this fixed order. If a provider's get throws, the fields
    // before it are already assigned and the rest keep their previous values.
    injectApplicationBookNavigator(instance, applicationBookNavigatorProvider.get());
    injectEbookImageNavigator(instance, ebookImageNavigatorProvider.get());
    injectEbookPdfNavigator(instance, ebookPdfNavigatorProvider.get());
    injectGenericcoNavigator(instance, genericcoNavigatorProvider.get());
    injectLoginIntroductionNavigator(instance, loginIntroductionNavigatorProvider.get());
    injectExternalAppLauncher(instance, externalAppLauncherProvider.get());
  }

  // Returns the injector typed as MembersInjector. The arguments are positional, so each provider
  // must go in the slot of its own type; the compiler enforces this because all six types differ.
  public static MembersInjector<HomeTabFragment> create(
      Provider<ApplicationBookNavigator> applicationBookNavigatorProvider,
      Provider<EbookImageNavigator> ebookImageNavigatorProvider,
      Provider<EbookPdfNavigator> ebookPdfNavigatorProvider,
      Provider<GenericcoNavigator> genericcoNavigatorProvider,
      Provider<LoginIntroductionNavigator> loginIntroductionNavigatorProvider,
      Provider<ExternalAppLauncher> externalAppLauncherProvider) {
    return new HomeTabFragment_MembersInjector(applicationBookNavigatorProvider, ebookImageNavigatorProvider, ebookPdfNavigatorProvider, genericcoNavigatorProvider, loginIntroductionNavigatorProvider, externalAppLauncherProvider);
  }

  // Each inject method overwrites the field unconditionally, including with null, and returns
  // nothing.
  public static void injectApplicationBookNavigator(HomeTabFragment instance,
      ApplicationBookNavigator applicationBookNavigator) {
    instance.applicationBookNavigator = applicationBookNavigator;
  }

  public static void injectEbookImageNavigator(HomeTabFragment instance,
      EbookImageNavigator ebookImageNavigator) {
    instance.ebookImageNavigator = ebookImageNavigator;
  }

  public static void injectEbookPdfNavigator(HomeTabFragment instance,
      EbookPdfNavigator ebookPdfNavigator) {
    instance.ebookPdfNavigator = ebookPdfNavigator;
  }

  public static void injectGenericcoNavigator(HomeTabFragment instance,
      GenericcoNavigator genericcoNavigator) {
    instance.genericcoNavigator = genericcoNavigator;
  }

  public static void injectLoginIntroductionNavigator(HomeTabFragment instance,
      LoginIntroductionNavigator loginIntroductionNavigator) {
    instance.loginIntroductionNavigator = loginIntroductionNavigator;
  }

  public static void injectExternalAppLauncher(HomeTabFragment instance,
      ExternalAppLauncher externalAppLauncher) {
    instance.externalAppLauncher = externalAppLauncher;
  }
}
