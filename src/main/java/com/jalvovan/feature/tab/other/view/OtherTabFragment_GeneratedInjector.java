/*
 * Declares a single call that fills an OtherTabFragment's injected fields.
 */
package com.jalvovan.feature.tab.other.view;

public interface OtherTabFragment_GeneratedInjector {
  void injectOtherTabFragment(OtherTabFragment otherTabFragment);
}
