/*
 * Declares the hook that a Hilt component implements to inject fields into VisibleSettingActivity.
 */
package com.jalvovan.feature.visiblesetting.view;

public interface VisibleSettingActivity_GeneratedInjector {
    void injectVisibleSettingActivity(VisibleSettingActivity visibleSettingActivity);
}
