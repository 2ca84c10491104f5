/*
 * Declares one method through which a component fills a SplashActivity's injected members.
 */
package com.jalvovan.feature.splash.view;

public interface SplashActivity_GeneratedInjector {
  void injectSplashActivity(SplashActivity splashActivity);
}
