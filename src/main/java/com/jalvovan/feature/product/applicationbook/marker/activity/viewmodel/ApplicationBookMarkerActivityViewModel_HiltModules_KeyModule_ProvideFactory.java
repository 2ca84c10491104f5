/*
 * Wraps KeyModule.provide as a Factory<Boolean> and returns the same single instance from every
 * create call. get boxes the result, which is always true.
 */
package com.jalvovan.feature.product.applicationbook.marker.activity.viewmodel;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class ApplicationBookMarkerActivityViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static ApplicationBookMarkerActivityViewModel_HiltModules_KeyModule_ProvideFactory create(
      ) {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return ApplicationBookMarkerActivityViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    /**
     * Built on first access to InstanceHolder, so no instance exists until create is called, and
     * class initialization runs it only once.
     */
    private static final ApplicationBookMarkerActivityViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ApplicationBookMarkerActivityViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
