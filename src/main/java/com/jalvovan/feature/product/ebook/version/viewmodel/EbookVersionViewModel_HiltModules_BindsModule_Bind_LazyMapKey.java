/*
 * Holds the lazy map key class name as a string; the typed field keeps that class referenced.
 */
package com.jalvovan.feature.product.ebook.version.viewmodel;

public final class EbookVersionViewModel_HiltModules_BindsModule_Bind_LazyMapKey {
  static EbookVersionViewModel keepFieldType;

  public static String lazyClassKeyName = "com.jalvovan.feature.product.ebook.version.viewmodel.EbookVersionViewModel";
}
