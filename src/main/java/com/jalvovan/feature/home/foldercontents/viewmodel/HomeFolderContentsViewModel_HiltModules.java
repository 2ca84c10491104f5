/*
 * Registers HomeFolderContentsViewModel with Hilt's view model maps through two Dagger modules.
 * BindsModule puts the assisted factory into the assisted map under the view model's class key.
 * KeyModule adds that same key to the key set with the value true.
 */
package com.jalvovan.feature.home.foldercontents.viewmodel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;
import dagger.hilt.android.internal.lifecycle.HiltViewModelAssistedMap;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;

public final class HomeFolderContentsViewModel_HiltModules {
  /**
   * Private constructor; the class only groups the two modules and is never instantiated.
   */
  private HomeFolderContentsViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(HomeFolderContentsViewModel.class)
    @HiltViewModelAssistedMap
    public abstract Object bind(HomeFolderContentsViewModelFactory f);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(HomeFolderContentsViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // The true value only marks the key as present in the set.
      return true;
    }
  }
}
