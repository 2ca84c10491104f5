/*
 * Registers ApplicationBookDataViewModel with Hilt's view-model lookup through two maps keyed
 * lazily by its class. One map ties the class to its assisted factory, and the other only records
 * that the key exists.
 */
package feature.applicationbook;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;
import dagger.hilt.android.internal.lifecycle.HiltViewModelAssistedMap;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;

public final class ApplicationBookDataViewModel_HiltModules {
  private ApplicationBookDataViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Binds the assisted factory rather than a view model, because bookType is supplied only when
     * the factory's create is called.
     */
    @Binds
    @IntoMap
    @LazyClassKey(ApplicationBookDataViewModel.class)
    @HiltViewModelAssistedMap
    public abstract Object bind(ApplicationBookDataViewModelFactory factory);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * The true value carries no meaning; the entry only adds the class key to the key set.
     */
    @Provides
    @IntoMap
    @LazyClassKey(ApplicationBookDataViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
