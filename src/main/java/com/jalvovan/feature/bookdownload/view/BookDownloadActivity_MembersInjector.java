/*
 * Fills BookDownloadActivity's loginIntroductionNavigator field once the activity has been
 * created. create wraps a navigator provider. Each injectMembers call pulls one navigator from
 * that provider and assigns it through the static method below. Because the field is set directly,
 * it must not be private, and it remains unset until injection has run.
 */
package com.jalvovan.feature.bookdownload.view;

import com.jalvovan.feature.common.navigator.LoginIntroductionNavigator;

import dagger.MembersInjector;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class BookDownloadActivity_MembersInjector implements MembersInjector<BookDownloadActivity> {
  private final Provider<LoginIntroductionNavigator> loginIntroductionNavigatorProvider;

  private BookDownloadActivity_MembersInjector(
      Provider<LoginIntroductionNavigator> loginIntroductionNavigatorProvider) {
    this.loginIntroductionNavigatorProvider = loginIntroductionNavigatorProvider;
  }

  @Override
  public void injectMembers(BookDownloadActivity instance) {
    injectLoginIntroductionNavigator(instance, loginIntroductionNavigatorProvider.get());
  }

  public static MembersInjector<BookDownloadActivity> create(
      Provider<LoginIntroductionNavigator> loginIntroductionNavigatorProvider) {
    return new BookDownloadActivity_MembersInjector(loginIntroductionNavigatorProvider);
  }

  // This is static so a navigator that is already available can be assigned without a provider,
  // and calling it again replaces the previous value.
  public static void injectLoginIntroductionNavigator(BookDownloadActivity instance,
      LoginIntroductionNavigator loginIntroductionNavigator) {
    instance.loginIntroductionNavigator = loginIntroductionNavigator;
  }
}
