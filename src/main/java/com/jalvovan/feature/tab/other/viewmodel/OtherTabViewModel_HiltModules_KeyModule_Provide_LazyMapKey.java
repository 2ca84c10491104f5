/*
 * Holds OtherTabViewModel's fully qualified class name as the lazy key for the key-set entry.
 */
package com.jalvovan.feature.tab.other.viewmodel;

public final class OtherTabViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "com.jalvovan.feature.tab.other.viewmodel.OtherTabViewModel";

  static OtherTabViewModel keepFieldType;
}
