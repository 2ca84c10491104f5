/*
 * Holds the class-name string for the KeyModule lazy key, and keeps the class referenced through a
 * typed field.
 */
package com.jalvovan.feature.advancedsetting.viewmodel;

public final class AdvancedSettingViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static AdvancedSettingViewModel keepFieldType;

  public static String lazyClassKeyName = "com.jalvovan.feature.advancedsetting.viewmodel.AdvancedSettingViewModel";
}
