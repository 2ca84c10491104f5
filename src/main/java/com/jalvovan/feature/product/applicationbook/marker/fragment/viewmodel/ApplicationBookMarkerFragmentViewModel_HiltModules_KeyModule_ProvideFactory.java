/*
 * Supplies KeyModule's boolean to Dagger as a Factory. get and the static provide both delegate to
 * KeyModule.provide, so the value is always true. create returns one shared instance.
 */
package com.jalvovan.feature.product.applicationbook.marker.fragment.viewmodel;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ApplicationBookMarkerFragmentViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static ApplicationBookMarkerFragmentViewModel_HiltModules_KeyModule_ProvideFactory create(
      ) {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return ApplicationBookMarkerFragmentViewModel_HiltModules.KeyModule.provide();
  }

  // The holder class defers creating the instance until create first loads it, and it is created
  // only once.
  private static final class InstanceHolder {
    private static final ApplicationBookMarkerFragmentViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ApplicationBookMarkerFragmentViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
