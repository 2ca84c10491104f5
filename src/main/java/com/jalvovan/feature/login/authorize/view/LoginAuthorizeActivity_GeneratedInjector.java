/*
 * Declares the entry point a Hilt component implements to inject a LoginAuthorizeActivity's
 * fields.
 */
package com.jalvovan.feature.login.authorize.view;

public interface LoginAuthorizeActivity_GeneratedInjector {
  void injectLoginAuthorizeActivity(LoginAuthorizeActivity loginAuthorizeActivity);
}
