/*
 * Declares one method that takes an ApplicationVersionFragment for injection.
 */
package com.jalvovan.feature.applicationversion.view;

public interface ApplicationVersionFragment_GeneratedInjector {
  void injectApplicationVersionFragment(ApplicationVersionFragment applicationVersionFragment);
}
