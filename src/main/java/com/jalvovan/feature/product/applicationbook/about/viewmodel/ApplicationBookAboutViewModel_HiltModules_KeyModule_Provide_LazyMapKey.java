/*
 * Holds the fully qualified class name that stands for the lazy class key of the KeyModule entry.
 */
package com.jalvovan.feature.product.applicationbook.about.viewmodel;

public final class ApplicationBookAboutViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "com.jalvovan.feature.product.applicationbook.about.viewmodel.ApplicationBookAboutViewModel";

  static ApplicationBookAboutViewModel keepFieldType;
}
