/*
 * Registers VisibleSettingViewModel in Hilt's view model maps. BindsModule puts the instance into
 * a map keyed by the VisibleSettingViewModel class. KeyModule adds the same class key to the key
 * set.
 */
package com.jalvovan.feature.visiblesetting.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;

public final class VisibleSettingViewModel_HiltModules {

    @dagger.Module
    public static abstract class BindsModule {
        @Binds
        @IntoMap
        @LazyClassKey(VisibleSettingViewModel.class)
        @HiltViewModelMap
        public abstract ViewModel binds(VisibleSettingViewModel visibleSettingViewModel);

        private BindsModule() {
        }
    }

    @dagger.Module
    public static final class KeyModule {
        /**
         * The boolean is only a placeholder value. What the entry records is that the class key
         * belongs to the key set.
         */
        @LazyClassKey(VisibleSettingViewModel.class)
        @Provides
        @IntoMap
        @HiltViewModelMap.KeySet
        public static boolean provide() {
            return true;
        }

        private KeyModule() {
        }
    }

    private VisibleSettingViewModel_HiltModules() {
    }
}
