/*
 * Registers ApplicationBookCopyrightViewModel with Hilt's view-model lookup through two Dagger
 * modules that use the same lazy class key. BindsModule puts the assisted factory into the map
 * marked HiltViewModelAssistedMap. KeyModule adds the class to the key set marked
 * HiltViewModelMap.KeySet. The view model resolves only when both entries are present.
 */
package com.jalvovan.feature.product.applicationbook.copyright.viewmodel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;
import dagger.hilt.android.internal.lifecycle.HiltViewModelAssistedMap;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;

public final class ApplicationBookCopyrightViewModel_HiltModules {
    private ApplicationBookCopyrightViewModel_HiltModules() {
    }

    @dagger.Module
    public abstract static class BindsModule {
        @Binds
        @IntoMap
        @LazyClassKey(ApplicationBookCopyrightViewModel.class)
        @HiltViewModelAssistedMap
        public abstract Object bind(ApplicationBookCopyrightViewModelFactory factory);

        private BindsModule() {
        }
    }

    @dagger.Module
    public static final class KeyModule {
        @Provides
        @IntoMap
        @LazyClassKey(ApplicationBookCopyrightViewModel.class)
        @HiltViewModelMap.KeySet
        public static boolean provide() {
            // The value carries no data; only the presence of the key in the set matters.
            return true;
        }

        private KeyModule() {
        }
    }
}
