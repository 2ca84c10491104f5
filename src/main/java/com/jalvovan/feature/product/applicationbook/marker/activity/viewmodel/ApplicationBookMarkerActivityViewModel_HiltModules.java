package com.jalvovan.feature.product.applicationbook.marker.activity.viewmodel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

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
     * Maps the ApplicationBookMarkerActivityViewModel key to its assisted factory, so the view
     * model is built through create with an itemId.
     */
    @Binds
    @IntoMap
    @LazyClassKey(ApplicationBookMarkerActivityViewModel.class)
    public abstract Object bind(ApplicationBookMarkerActivityViewModelFactory factory);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * The true value only marks ApplicationBookMarkerActivityViewModel as a key in the map.
     */
    @Provides
    @IntoMap
    @LazyClassKey(ApplicationBookMarkerActivityViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
