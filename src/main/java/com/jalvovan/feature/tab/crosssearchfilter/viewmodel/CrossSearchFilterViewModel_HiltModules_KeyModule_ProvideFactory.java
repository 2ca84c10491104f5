/*
 * Supplies the true key set entry from KeyModule through a single shared factory. get forwards to
 * the static provide, which calls KeyModule.provide, and create returns the instance kept in the
 * holder class.
 */
package com.jalvovan.feature.tab.crosssearchfilter.viewmodel;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast",
    "deprecation",
    "nullness:initialization.field.uninitialized"
})
public final class CrossSearchFilterViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static CrossSearchFilterViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return CrossSearchFilterViewModel_HiltModules.KeyModule.provide();
  }

  // The holder delays building INSTANCE until create first touches it, and JVM class
  // initialization makes that happen only once, even across threads.
  private static final class InstanceHolder {
    static final CrossSearchFilterViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new CrossSearchFilterViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
