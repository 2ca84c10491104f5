/*
 * Fills the applicationBookNavigator field of IdentificationCodeSearchActivity from a Dagger
 * provider. create wraps the provider. injectMembers asks it for a navigator on each call and
 * passes the result to the static injectApplicationBookNavigator. That setter can also be called
 * directly with a navigator already in hand.
 */
package com.jalvovan.feature.product.todaydrugtherapy.identificationcodesearch.view;

import com.jalvovan.feature.common.navigator.ApplicationBookNavigator;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class IdentificationCodeSearchActivity_MembersInjector implements MembersInjector<IdentificationCodeSearchActivity> {
  private final Provider<ApplicationBookNavigator> applicationBookNavigatorProvider;

  private IdentificationCodeSearchActivity_MembersInjector(
      Provider<ApplicationBookNavigator> applicationBookNavigatorProvider) {
    this.applicationBookNavigatorProvider = applicationBookNavigatorProvider;
  }

  @Override
  public void injectMembers(IdentificationCodeSearchActivity instance) {
    // Each injection calls get() again, so whether the activity shares or receives a new navigator
    // depends on how the provider's binding is scoped.
    injectApplicationBookNavigator(instance, applicationBookNavigatorProvider.get());
  }

  public static MembersInjector<IdentificationCodeSearchActivity> create(
      Provider<ApplicationBookNavigator> applicationBookNavigatorProvider) {
    return new IdentificationCodeSearchActivity_MembersInjector(applicationBookNavigatorProvider);
  }

  public static void injectApplicationBookNavigator(IdentificationCodeSearchActivity instance,
      ApplicationBookNavigator applicationBookNavigator) {
    // This is a direct field write, so the activity's field must stay visible from this package or
    // this line stops compiling.
    instance.applicationBookNavigator = applicationBookNavigator;
  }
}
