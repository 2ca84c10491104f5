/*
 * Declares the hook through which a component injects a HomeTabFragment's fields.
 */
package com.jalvovan.feature.tab.home.view;

public interface HomeTabFragment_GeneratedInjector {
  void injectHomeTabFragment(HomeTabFragment homeTabFragment);
}
