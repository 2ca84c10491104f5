package com.jalvovan.feature.memo.viewmodel;

// Holds a field of the key type so the class referenced by the lazy class key stays in use.
public final class MemoViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static MemoViewModel keepFieldType;

  /**
   * Must equal MemoViewModel's fully qualified name and match the name in the binds key class.
   */
  public static String lazyClassKeyName = "com.jalvovan.feature.memo.viewmodel.MemoViewModel";
}
