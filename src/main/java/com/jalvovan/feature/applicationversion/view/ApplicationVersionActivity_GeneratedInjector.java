/*
 * Declares the single method through which a component injects an ApplicationVersionActivity.
 */
package com.jalvovan.feature.applicationversion.view;

public interface ApplicationVersionActivity_GeneratedInjector {
  void injectApplicationVersionActivity(ApplicationVersionActivity applicationVersionActivity);
}
