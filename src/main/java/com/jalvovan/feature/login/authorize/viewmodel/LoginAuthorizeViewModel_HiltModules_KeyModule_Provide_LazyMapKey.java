/*
 * Holds the class name used as the lazy map key for KeyModule's entry, alongside a field typed
 * LoginAuthorizeViewModel.
 */
package com.jalvovan.feature.login.authorize.viewmodel;

public final class LoginAuthorizeViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static LoginAuthorizeViewModel keepFieldType;

  public static String lazyClassKeyName = "com.jalvovan.feature.login.authorize.viewmodel.LoginAuthorizeViewModel";
}
