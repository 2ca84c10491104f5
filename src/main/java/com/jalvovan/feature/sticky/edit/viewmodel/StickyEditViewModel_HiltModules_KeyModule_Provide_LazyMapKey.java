/*
 * Holds StickyEditViewModel's class name as a string map key, with a field referencing its type.
 */
package com.jalvovan.feature.sticky.edit.viewmodel;

public final class StickyEditViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static StickyEditViewModel keepFieldType;

  public static String lazyClassKeyName = "com.jalvovan.feature.sticky.edit.viewmodel.StickyEditViewModel";
}
