/*
 * Declares the single entry point through which a HistoryActivity instance receives its injected
 * dependencies.
 */
package com.jalvovan.feature.history.view;

public interface HistoryActivity_GeneratedInjector {
  void injectHistoryActivity(HistoryActivity historyActivity);
}
