/*
 * Supplies the view model's fully qualified class name as the string key for BindsModule's lazy
 * map entry.
 */
package com.jalvovan.feature.product.applicationbook.version.viewmodel;

public final class ApplicationBookVersionViewModel_HiltModules_BindsModule_Bind_LazyMapKey {
  public static String lazyClassKeyName = "com.jalvovan.feature.product.applicationbook.version.viewmodel.ApplicationBookVersionViewModel";

  /**
   * Its declared type names the same class that the string key spells out.
   */
  @SuppressWarnings("unused")
  static ApplicationBookVersionViewModel keepFieldType;
}
