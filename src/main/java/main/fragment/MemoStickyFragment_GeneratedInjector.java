/*
 * Declares one void method that receives a MemoStickyFragment to inject.
 */
package main.fragment;

public interface MemoStickyFragment_GeneratedInjector {
  void injectMemoStickyFragment(MemoStickyFragment memoStickyFragment);
}
