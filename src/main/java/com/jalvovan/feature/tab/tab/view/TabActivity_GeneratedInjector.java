/*
 * Declares the single method through which a Hilt component injects a TabActivity's fields.
 */
package com.jalvovan.feature.tab.tab.view;

public interface TabActivity_GeneratedInjector {
  void injectTabActivity(TabActivity tabActivity);
}
