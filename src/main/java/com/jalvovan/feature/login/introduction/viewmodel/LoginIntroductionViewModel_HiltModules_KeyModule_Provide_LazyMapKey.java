/*
 * Holds the ViewModel's full class name as a string, for the lazy map key of the key-set entry.
 */
package com.jalvovan.feature.login.introduction.viewmodel;

public final class LoginIntroductionViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "com.jalvovan.feature.login.introduction.viewmodel.LoginIntroductionViewModel";

  static LoginIntroductionViewModel keepFieldType = null;
}
