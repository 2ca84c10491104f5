/*
 * Records the view model's class name for the key-set entry, matching the name in the factory
 * binding's key so both maps use one key.
 */
package feature.applicationbook;

public final class ApplicationBookDataViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  /**
   * @see ApplicationBookDataViewModel_HiltModules.KeyModule#provide()
   */
  static ApplicationBookDataViewModel keepFieldType;

  /**
   * @see ApplicationBookDataViewModel_HiltModules.KeyModule#provide()
   */
  public static String lazyClassKeyName = "feature.applicationbook.ApplicationBookDataViewModel";
}
