/*
 * Holds the class-name string that keys the KeyModule key-set entry for VisibleSettingViewModel.
 */
package com.jalvovan.feature.visiblesetting.viewmodel;

public final class VisibleSettingViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
    public static String lazyClassKeyName = "com.jalvovan.feature.visiblesetting.viewmodel.VisibleSettingViewModel";
    static VisibleSettingViewModel keepFieldType;
}
