/*
 * Holds StickyViewModel's fully qualified class name as a plain string, used as the lazy class key
 * for KeyModule's marker entry.
 */
package com.jalvovan.feature.sticky.sticky.viewmodel;

public final class StickyViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "com.jalvovan.feature.sticky.sticky.viewmodel.StickyViewModel";

  static StickyViewModel keepFieldType;
}
