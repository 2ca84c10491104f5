/*
 * Declares the one method that fills an AdvancedSettingFragment's injected fields.
 */
package com.jalvovan.feature.advancedsetting.view;

public interface AdvancedSettingFragment_GeneratedInjector {
  void injectAdvancedSettingFragment(AdvancedSettingFragment advancedSettingFragment);
}
