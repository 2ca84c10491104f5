/*
 * Registers ApplicationBookMarkerActivityViewModel through two Dagger modules keyed by its class
 * name. BindsModule maps the class to its assisted factory in the assisted view model map, and
 * KeyModule adds a true entry to the key set.
 */
package com.jalvovan.feature.product.applicationbook.marker.activity.viewmodel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;
import dagger.hilt.android.internal.lifecycle.HiltViewModelAssistedMap;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class ApplicationBookMarkerActivityViewModel_HiltModules {
  private ApplicationBookMarkerActivityViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Returning Object makes the map's values Object, so factories of differing types share one
     * map.
     */
    @Binds
    @IntoMap
    @LazyClassKey(ApplicationBookMarkerActivityViewModel.class)
    @HiltViewModelAssistedMap
    public abstract Object bind(ApplicationBookMarkerActivityViewModelFactory factory);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(ApplicationBookMarkerActivityViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
