/*
 * Holds the class-name string that keys the BindsModule map entry for VisibleSettingViewModel.
 */
package com.jalvovan.feature.visiblesetting.viewmodel;

public final class VisibleSettingViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
    public static String lazyClassKeyName = "com.jalvovan.feature.visiblesetting.viewmodel.VisibleSettingViewModel";
    static VisibleSettingViewModel keepFieldType;
}
