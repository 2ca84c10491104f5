/*
 * Records the key-set binding's class key by name, and the static field keeps the
 * MemoEditViewModel type referenced.
 */
package com.jalvovan.feature.memo.edit.viewmodel;

public final class MemoEditViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static MemoEditViewModel keepFieldType;

  public static String lazyClassKeyName = "com.jalvovan.feature.memo.edit.viewmodel.MemoEditViewModel";
}
