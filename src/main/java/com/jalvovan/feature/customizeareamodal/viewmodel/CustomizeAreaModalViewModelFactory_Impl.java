/*
 * Implements the CustomizeAreaModalViewModelFactory interface by forwarding each
 * create(CustomizeArea) call to CustomizeAreaModalViewModel_Factory, which supplies the other
 * dependencies. Each static method wraps one new instance in an InstanceFactory: one returns a
 * javax.inject Provider and the other a dagger.internal.Provider. Every get on that provider
 * returns the same factory object.
 */
package com.jalvovan.feature.customizeareamodal.viewmodel;

import com.jalvovan.domain.data.customizearea.CustomizeArea;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class CustomizeAreaModalViewModelFactory_Impl implements CustomizeAreaModalViewModelFactory {
  private final CustomizeAreaModalViewModel_Factory delegateFactory;

  CustomizeAreaModalViewModelFactory_Impl(CustomizeAreaModalViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public CustomizeAreaModalViewModel create(CustomizeArea customizeArea) {
    // The area passed in here is the only constructor argument that does not come from a provider.
    return delegateFactory.get(customizeArea);
  }

  public static Provider<CustomizeAreaModalViewModelFactory> create(
      CustomizeAreaModalViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new CustomizeAreaModalViewModelFactory_Impl(delegateFactory));
  }

  public static dagger.internal.Provider<CustomizeAreaModalViewModelFactory> createFactoryProvider(
      CustomizeAreaModalViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new CustomizeAreaModalViewModelFactory_Impl(delegateFactory));
  }
}
