/*
 * Exposes KeyModule.provide as a Factory<Boolean>. create returns one shared instance kept in a
 * nested holder class, which is built on first use. get and the static provide both forward to
 * KeyModule.provide, so they give the same value.
 */
package com.jalvovan.feature.bookdownload.viewmodel;

import dagger.internal.Factory;

public final class BookDownloadViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static BookDownloadViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return BookDownloadViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final BookDownloadViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new BookDownloadViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
