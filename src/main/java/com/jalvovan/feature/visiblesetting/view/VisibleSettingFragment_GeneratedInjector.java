/*
 * Declares the one method that injects dependencies into a VisibleSettingFragment.
 */
package com.jalvovan.feature.visiblesetting.view;

public interface VisibleSettingFragment_GeneratedInjector {
  void injectVisibleSettingFragment(VisibleSettingFragment visibleSettingFragment);
}
