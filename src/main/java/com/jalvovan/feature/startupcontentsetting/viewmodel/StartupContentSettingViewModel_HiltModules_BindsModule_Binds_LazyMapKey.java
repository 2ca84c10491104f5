/*
 * Holds the view model's fully qualified class name, used as the lazy map key for the binding.
 */
package com.jalvovan.feature.startupcontentsetting.viewmodel;

public final class StartupContentSettingViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static StartupContentSettingViewModel keepFieldType;

  public static String lazyClassKeyName = "com.jalvovan.feature.startupcontentsetting.viewmodel.StartupContentSettingViewModel";
}
