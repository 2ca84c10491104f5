/*
 * Wraps KeyModule.provide, which always returns true, as a Dagger Factory of Boolean. get boxes
 * the result. create returns one shared instance from a nested holder class, which is initialised
 * on first access.
 */
package com.jalvovan.feature.product.ebook.version.viewmodel;

import dagger.internal.Factory;

public final class EbookVersionViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
    @Override
    public Boolean get() {
        return provide();
    }

    public static EbookVersionViewModel_HiltModules_KeyModule_ProvideFactory create() {
        return InstanceHolder.INSTANCE;
    }

    public static boolean provide() {
        return EbookVersionViewModel_HiltModules.KeyModule.provide();
    }

    private static final class InstanceHolder {
        static final EbookVersionViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new EbookVersionViewModel_HiltModules_KeyModule_ProvideFactory();
    }
}
