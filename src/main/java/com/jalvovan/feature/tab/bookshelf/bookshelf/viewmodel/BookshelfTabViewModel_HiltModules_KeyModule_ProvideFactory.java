/*
 * Serves KeyModule's marker entry as a Dagger factory. get boxes the true result of provide, and
 * create always returns one shared instance.
 */
package com.jalvovan.feature.tab.bookshelf.bookshelf.viewmodel;

import dagger.internal.Factory;

public final class BookshelfTabViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static BookshelfTabViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return BookshelfTabViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The holder defers building the single instance until create first reads it, and JVM class
   * initialization makes that happen only once.
   */
  private static final class InstanceHolder {
    static final BookshelfTabViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new BookshelfTabViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
