/*
 * Holds the class-name key for the key-module entry; it must equal the binds-module key string.
 */
package com.jalvovan.feature.product.genericco.viewmodel;

public final class GenericcoViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "com.jalvovan.feature.product.genericco.viewmodel.GenericcoViewModel";

  static GenericcoViewModel keepFieldType;
}
