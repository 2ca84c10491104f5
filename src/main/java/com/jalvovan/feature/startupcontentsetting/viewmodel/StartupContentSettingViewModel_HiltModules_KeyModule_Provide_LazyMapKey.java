/*
 * Holds the view model's fully qualified class name, used as the lazy key for the key set.
 */
package com.jalvovan.feature.startupcontentsetting.viewmodel;

public final class StartupContentSettingViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static StartupContentSettingViewModel keepFieldType;

  public static String lazyClassKeyName = "com.jalvovan.feature.startupcontentsetting.viewmodel.StartupContentSettingViewModel";
}
