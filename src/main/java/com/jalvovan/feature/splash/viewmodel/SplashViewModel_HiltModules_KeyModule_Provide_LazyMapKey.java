/*
 * Holds SplashViewModel's class name as a string map key, with a field referencing its type.
 */
package com.jalvovan.feature.splash.viewmodel;

public final class SplashViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static SplashViewModel keepFieldType;

  public static String lazyClassKeyName = "com.jalvovan.feature.splash.viewmodel.SplashViewModel";
}
