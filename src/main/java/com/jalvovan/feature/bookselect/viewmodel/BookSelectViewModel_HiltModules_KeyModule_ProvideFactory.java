/*
 * Supplies the KeyModule boolean through a Factory. get() and the static provide() both delegate
 * to KeyModule.provide(), and create() returns one shared instance.
 */
package com.jalvovan.feature.bookselect.viewmodel;

import dagger.internal.Factory;

public final class BookSelectViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static BookSelectViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return BookSelectViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The holder class delays building the shared instance until create() is first called.
   */
  private static final class InstanceHolder {
    static final BookSelectViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new BookSelectViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
