/*
 * Records TabViewModel's fully qualified name as the string key for the bound map entry, plus a
 * typed field keeping the class referenced.
 */
package com.jalvovan.feature.tab.tabcommon.viewmodel;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class TabViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  @SuppressWarnings("unused")
  static TabViewModel keepFieldType;

  public static String lazyClassKeyName = "com.jalvovan.feature.tab.tabcommon.viewmodel.TabViewModel";
}
