/*
 * Fills BookDeleteActivity's loginIntroductionNavigator field after the activity has been created.
 * create wraps a navigator provider. Each injectMembers call takes one navigator from that
 * provider and assigns it through the static injector method. Because the field is written
 * directly, it must not be private, and it holds nothing until injection has run.
 */
package com.jalvovan.feature.bookdelete.view;

import com.jalvovan.feature.common.navigator.LoginIntroductionNavigator;

import dagger.MembersInjector;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class BookDeleteActivity_MembersInjector implements MembersInjector<BookDeleteActivity> {
  private final Provider<LoginIntroductionNavigator> loginIntroductionNavigatorProvider;

  private BookDeleteActivity_MembersInjector(
      Provider<LoginIntroductionNavigator> loginIntroductionNavigatorProvider) {
    this.loginIntroductionNavigatorProvider = loginIntroductionNavigatorProvider;
  }

  @Override
  public void injectMembers(BookDeleteActivity instance) {
    injectLoginIntroductionNavigator(instance, loginIntroductionNavigatorProvider.get());
  }

  public static MembersInjector<BookDeleteActivity> create(
      Provider<LoginIntroductionNavigator> loginIntroductionNavigatorProvider) {
    return new BookDeleteActivity_MembersInjector(loginIntroductionNavigatorProvider);
  }

  // This can be called without an injector instance when a navigator is already at hand, and it
  // overwrites any value already in the field.
  public static void injectLoginIntroductionNavigator(BookDeleteActivity instance,
      LoginIntroductionNavigator loginIntroductionNavigator) {
    instance.loginIntroductionNavigator = loginIntroductionNavigator;
  }
}
