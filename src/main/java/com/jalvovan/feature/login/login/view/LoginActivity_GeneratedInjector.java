/*
 * Declares the call through which a component fills the fields of a LoginActivity.
 */
package com.jalvovan.feature.login.login.view;

public interface LoginActivity_GeneratedInjector {
  void injectLoginActivity(LoginActivity loginActivity);
}
