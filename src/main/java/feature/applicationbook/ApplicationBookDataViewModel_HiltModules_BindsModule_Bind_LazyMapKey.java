/*
 * Holds the class name string used as the lazy map key for ApplicationBookDataViewModel in the
 * factory binding, so the class can be looked up by that name.
 */
package feature.applicationbook;

public final class ApplicationBookDataViewModel_HiltModules_BindsModule_Bind_LazyMapKey {
  /**
   * @see ApplicationBookDataViewModel_HiltModules.BindsModule#bind(ApplicationBookDataViewModelFactory)
   */
  static ApplicationBookDataViewModel keepFieldType;

  /**
   * @see ApplicationBookDataViewModel_HiltModules.BindsModule#bind(ApplicationBookDataViewModelFactory)
   */
  public static String lazyClassKeyName = "feature.applicationbook.ApplicationBookDataViewModel";
}
