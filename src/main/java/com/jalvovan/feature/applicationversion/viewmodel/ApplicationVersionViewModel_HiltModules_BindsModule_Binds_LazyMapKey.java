/*
 * Holds the view model's class name as the key for the Binds map entry, plus a field that keeps
 * the type referenced.
 */
package com.jalvovan.feature.applicationversion.viewmodel;

public final class ApplicationVersionViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "com.jalvovan.feature.applicationversion.viewmodel.ApplicationVersionViewModel";

  static ApplicationVersionViewModel keepFieldType;
}
