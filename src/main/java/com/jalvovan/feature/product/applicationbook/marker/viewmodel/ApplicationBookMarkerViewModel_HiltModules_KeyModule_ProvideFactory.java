/*
 * Exposes KeyModule.provide() as a Factory<Boolean> backed by one shared instance. create()
 * returns the instance held by the nested holder class, which the JVM initializes on first access.
 * get() returns the boxed result of provide().
 */
package com.jalvovan.feature.product.applicationbook.marker.viewmodel;

import dagger.internal.Factory;

public final class ApplicationBookMarkerViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static ApplicationBookMarkerViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return ApplicationBookMarkerViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final ApplicationBookMarkerViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ApplicationBookMarkerViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
