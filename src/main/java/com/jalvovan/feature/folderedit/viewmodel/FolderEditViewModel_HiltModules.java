package com.jalvovan.feature.folderedit.viewmodel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class FolderEditViewModel_HiltModules {
  private FolderEditViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Maps the FolderEditViewModel key to the assisted factory rather than to a view model,
     * because the view model needs a mode at creation.
     */
    @Binds
    @IntoMap
    @LazyClassKey(FolderEditViewModel.class)
    public abstract Object bind(FolderEditViewModelFactory factory);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Only the key's presence matters here, and the value is always true.
     */
    @Provides
    @IntoMap
    @LazyClassKey(FolderEditViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
