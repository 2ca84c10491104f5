/*
 * Declares the injection entry point through which a MemoActivity receives its fields.
 */
package com.jalvovan.feature.memo.memo.view;

public interface MemoActivity_GeneratedInjector {
  void injectMemoActivity(MemoActivity memoActivity);
}
