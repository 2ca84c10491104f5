/*
 * Declares the one method through which a component fills in a HistoryFragment's fields.
 */
package com.jalvovan.feature.history.view;

public interface HistoryFragment_GeneratedInjector {
  void injectHistoryFragment(HistoryFragment HistoryFragment);
}
