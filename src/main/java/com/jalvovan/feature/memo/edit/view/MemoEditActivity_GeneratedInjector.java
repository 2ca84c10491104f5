/*
 * Declares the method a Hilt component uses to inject MemoEditActivity's fields.
 */
package com.jalvovan.feature.memo.edit.view;

public interface MemoEditActivity_GeneratedInjector {
  void injectMemoEditActivity(MemoEditActivity unsafeCastToThis);
}
