package com.jalvovan.feature.memo.view;

/**
 * Injects a {@link MemoActivity}.
 */
public interface MemoActivity_GeneratedInjector {
  /**
   * The implementing component fills this activity's injected navigator fields.
   */
  void injectMemoActivity(MemoActivity memoActivity);
}
