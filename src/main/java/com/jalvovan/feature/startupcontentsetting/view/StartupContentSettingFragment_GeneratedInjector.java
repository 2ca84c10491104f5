/*
 * Declares the one method that injects dependencies into a StartupContentSettingFragment.
 */
package com.jalvovan.feature.startupcontentsetting.view;

public interface StartupContentSettingFragment_GeneratedInjector {
  void injectStartupContentSettingFragment(StartupContentSettingFragment startupContentSettingFragment);
}
