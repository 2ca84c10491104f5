package com.jalvovan.feature.memo.viewmodel;

// Holds a field of the key type so the class referenced by the lazy class key stays in use.
public final class MemoViewModel_HiltModules_BindsModule_Bind_LazyMapKey {
  static MemoViewModel keepFieldType;

  /**
   * Must equal MemoViewModel's fully qualified name, or the lazy key lookup misses.
   */
  public static String lazyClassKeyName = "com.jalvovan.feature.memo.viewmodel.MemoViewModel";
}
