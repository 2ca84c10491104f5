/*
 * Holds the fully qualified view model class name used as the lazy map key for the key-set entry,
 * plus a field typed with that class.
 */
package com.jalvovan.feature.product.applicationbook.copyright.viewmodel;

public final class ApplicationBookCopyrightViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "com.jalvovan.feature.product.applicationbook.copyright.viewmodel.ApplicationBookCopyrightViewModel";

  static ApplicationBookCopyrightViewModel keepFieldType;
}
