/*
 * Holds the fully qualified class name used as the lazy map key for the KeyModule entry, along
 * with a static field of the view-model type.
 */
package com.jalvovan.feature.customizeareamodal.viewmodel;

public final class CustomizeAreaModalViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static CustomizeAreaModalViewModel keepFieldType;

  public static String lazyClassKeyName = "com.jalvovan.feature.customizeareamodal.viewmodel.CustomizeAreaModalViewModel";
}
