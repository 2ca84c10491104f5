/*
 * Names the KeyModule key-set entry as a class-name string, with a typed static field tied to that
 * class.
 */
package com.jalvovan.feature.searchtargetsetting.viewmodel;

public final class SearchTargetSettingViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "com.jalvovan.feature.searchtargetsetting.viewmodel.SearchTargetSettingViewModel";

  static SearchTargetSettingViewModel keepFieldType;
}
