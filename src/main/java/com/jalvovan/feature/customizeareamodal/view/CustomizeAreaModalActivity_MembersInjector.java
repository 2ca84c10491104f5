/*
 * Sets the WebNavigator field on a CustomizeAreaModalActivity. create wraps a provider, and each
 * injectMembers call fetches a navigator from it and assigns it through injectWebNavigator.
 * injectWebNavigator is static, so it can also be called directly with a navigator already in
 * hand.
 */
package com.jalvovan.feature.customizeareamodal.view;

import com.jalvovan.feature.common.navigator.WebNavigator;

import dagger.MembersInjector;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class CustomizeAreaModalActivity_MembersInjector implements MembersInjector<CustomizeAreaModalActivity> {
  private final Provider<WebNavigator> webNavigatorProvider;

  private CustomizeAreaModalActivity_MembersInjector(Provider<WebNavigator> webNavigatorProvider) {
    this.webNavigatorProvider = webNavigatorProvider;
  }

  @Override
  public void injectMembers(CustomizeAreaModalActivity instance) {
    // The provider is queried on every injection, not once when the injector is created.
    injectWebNavigator(instance, webNavigatorProvider.get());
  }

  public static MembersInjector<CustomizeAreaModalActivity> create(
      Provider<WebNavigator> webNavigatorProvider) {
    return new CustomizeAreaModalActivity_MembersInjector(webNavigatorProvider);
  }

  public static void injectWebNavigator(CustomizeAreaModalActivity instance,
      WebNavigator webNavigator) {
    instance.webNavigator = webNavigator;
  }
}
