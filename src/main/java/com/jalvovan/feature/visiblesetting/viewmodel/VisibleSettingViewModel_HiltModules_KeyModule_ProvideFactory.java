/*
 * Supplies the KeyModule key-set entry as a Factory. create returns one shared, lazily built
 * instance, and get boxes the boolean that KeyModule.provide returns.
 */
package com.jalvovan.feature.visiblesetting.viewmodel;

import dagger.internal.Factory;

public final class VisibleSettingViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {

    /**
     * The JVM initializes this holder once, on the first access from create, so INSTANCE is not
     * built before it is needed.
     */
    private static final class InstanceHolder {
        static final VisibleSettingViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new VisibleSettingViewModel_HiltModules_KeyModule_ProvideFactory();
    }

    public static VisibleSettingViewModel_HiltModules_KeyModule_ProvideFactory create() {
        return InstanceHolder.INSTANCE;
    }

    public static boolean provide() {
        return VisibleSettingViewModel_HiltModules.KeyModule.provide();
    }

    @Override
    public Boolean get() {
        return Boolean.valueOf(provide());
    }
}
