/*
 * Supplies the key-set marker for BookDeleteViewModel. create returns one shared instance kept in
 * a lazily initialized holder class, and get forwards to provide, which returns KeyModule's true.
 */
package com.jalvovan.feature.bookdelete.viewmodel;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class BookDeleteViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static BookDeleteViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return BookDeleteViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final BookDeleteViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new BookDeleteViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
