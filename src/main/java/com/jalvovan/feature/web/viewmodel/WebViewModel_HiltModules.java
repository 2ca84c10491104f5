/*
 * Registers WebViewModel with Hilt. BindsModule places the assisted WebViewModelFactory, not the
 * view model itself, into the assisted map keyed by WebViewModel. KeyModule adds that class key to
 * the key set.
 */
package com.jalvovan.feature.web.viewmodel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;
import dagger.hilt.android.internal.lifecycle.HiltViewModelAssistedMap;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;

public final class WebViewModel_HiltModules {

    @dagger.Module
    public static abstract class BindsModule {
        /**
         * The return type is Object, so the map entry holds the factory itself. The Uri is
         * supplied later, when create is called on it.
         */
        @LazyClassKey(WebViewModel.class)
        @Binds
        @IntoMap
        @HiltViewModelAssistedMap
        public abstract Object bind(WebViewModelFactory webViewModelFactory);

        private BindsModule() {
        }
    }

    @dagger.Module
    public static final class KeyModule {
        @LazyClassKey(WebViewModel.class)
        @Provides
        @IntoMap
        @HiltViewModelMap.KeySet
        public static boolean provide() {
            return true;
        }

        private KeyModule() {
        }
    }

    private WebViewModel_HiltModules() {
    }
}
