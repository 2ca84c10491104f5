/*
 * Holds OtherTabViewModel's fully qualified class name as the lazy key for the binds entry.
 */
package com.jalvovan.feature.tab.other.viewmodel;

public final class OtherTabViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "com.jalvovan.feature.tab.other.viewmodel.OtherTabViewModel";

  static OtherTabViewModel keepFieldType;
}
