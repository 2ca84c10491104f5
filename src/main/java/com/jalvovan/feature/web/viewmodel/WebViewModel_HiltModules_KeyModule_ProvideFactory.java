/*
 * Exposes the KeyModule key-set entry as a Factory. create returns one lazily built, shared
 * instance, and get boxes the true value that KeyModule.provide returns.
 */
package com.jalvovan.feature.web.viewmodel;

import dagger.internal.Factory;

public final class WebViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {

    /**
     * The nested holder class delays building INSTANCE until create first touches it.
     */
    private static final class InstanceHolder {
        static final WebViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new WebViewModel_HiltModules_KeyModule_ProvideFactory();
    }

    public static WebViewModel_HiltModules_KeyModule_ProvideFactory create() {
        return InstanceHolder.INSTANCE;
    }

    public static boolean provide() {
        return WebViewModel_HiltModules.KeyModule.provide();
    }

    @Override
    public Boolean get() {
        return Boolean.valueOf(provide());
    }
}
