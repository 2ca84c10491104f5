/*
 * Holds the class-name string that keys the key-set entry for WebViewModel.
 */
package com.jalvovan.feature.web.viewmodel;

public final class WebViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
    public static String lazyClassKeyName = "com.jalvovan.feature.web.viewmodel.WebViewModel";
    static WebViewModel keepFieldType;
}
