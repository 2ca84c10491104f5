/*
 * Registers AnnouncementViewModel with Hilt's view model map. KeyModule adds the class key to the
 * key set, and BindsModule maps the same key to the view model under the ViewModel type. Both
 * parts must name the same class for the lookup to succeed.
 */
package com.jalvovan.feature.announcement.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;

public final class AnnouncementViewModel_HiltModules {
  private AnnouncementViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Adds the class key under HiltViewModelMap.KeySet; the method returns true on every call.
     */
    @Provides
    @IntoMap
    @LazyClassKey(AnnouncementViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Abstract binding that makes the view model available as a ViewModel, keyed by its class.
     */
    @Binds
    @IntoMap
    @LazyClassKey(AnnouncementViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(AnnouncementViewModel vm);
  }
}
