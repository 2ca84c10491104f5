/*
 * Keeps the key-set entry's string key, TabViewModel's fully qualified name, with a field holding
 * a typed reference to the class.
 */
package com.jalvovan.feature.tab.tabcommon.viewmodel;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class TabViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  @SuppressWarnings("unused")
  static TabViewModel keepFieldType;

  public static String lazyClassKeyName = "com.jalvovan.feature.tab.tabcommon.viewmodel.TabViewModel";
}
