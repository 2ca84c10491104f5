/*
 * Supplies the key-set marker for ApplicationBookDataViewModel. It holds no state, so create
 * returns one shared instance.
 */
package feature.applicationbook;

import dagger.internal.Factory;

public final class ApplicationBookDataViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static ApplicationBookDataViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return ApplicationBookDataViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The nested holder creates that instance on first use of create, relying on class
   * initialization to make the creation thread safe.
   */
  private static final class InstanceHolder {
    static final ApplicationBookDataViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ApplicationBookDataViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
