/*
 * Records the key-set binding's class key by name, and the field keeps MemoViewModel referenced.
 */
package com.jalvovan.feature.memo.memo.viewmodel;

public final class MemoViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static MemoViewModel keepFieldType;

  public static String lazyClassKeyName = "com.jalvovan.feature.memo.memo.viewmodel.MemoViewModel";
}
