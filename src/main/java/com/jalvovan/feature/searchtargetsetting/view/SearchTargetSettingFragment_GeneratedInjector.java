/*
 * Hilt component hook for filling SearchTargetSettingFragment's injected fields.
 */
package com.jalvovan.feature.searchtargetsetting.view;

public interface SearchTargetSettingFragment_GeneratedInjector {
  void injectSearchTargetSettingFragment(SearchTargetSettingFragment searchTargetSettingFragment);
}
