/*
 * Holds LoginViewModel's full class name as a string, for the lazy key of the binds entry.
 */
package com.jalvovan.feature.login.login.viewmodel;

public final class LoginViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "com.jalvovan.feature.login.login.viewmodel.LoginViewModel";

  static LoginViewModel keepFieldType = null;
}
