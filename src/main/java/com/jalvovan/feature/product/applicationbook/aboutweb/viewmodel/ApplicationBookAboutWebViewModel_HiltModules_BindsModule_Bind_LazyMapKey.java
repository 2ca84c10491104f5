/*
 * Holds the fully qualified class name that represents the lazy class key for the BindsModule
 * entry of ApplicationBookAboutWebViewModel.
 */
package com.jalvovan.feature.product.applicationbook.aboutweb.viewmodel;

public final class ApplicationBookAboutWebViewModel_HiltModules_BindsModule_Bind_LazyMapKey {
  public static String lazyClassKeyName = "com.jalvovan.feature.product.applicationbook.aboutweb.viewmodel.ApplicationBookAboutWebViewModel";

  static ApplicationBookAboutWebViewModel keepFieldType;
}
