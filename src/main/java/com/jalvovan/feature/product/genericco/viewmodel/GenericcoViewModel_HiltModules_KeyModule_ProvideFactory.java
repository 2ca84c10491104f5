/*
 * Exposes KeyModule.provide as a Dagger Factory. create returns one shared instance, and every get
 * boxes the same true value.
 */
package com.jalvovan.feature.product.genericco.viewmodel;

import dagger.internal.Factory;

public final class GenericcoViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static GenericcoViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return GenericcoViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The holder class delays building INSTANCE until create first touches it, and JVM class
   * initialization makes that creation happen only once.
   */
  private static final class InstanceHolder {
    static final GenericcoViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new GenericcoViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
