/*
 * Declares one method that injects dependencies into a given CustomizeAreaModalActivity.
 */
package com.jalvovan.feature.customizeareamodal.view;

public interface CustomizeAreaModalActivity_GeneratedInjector {
  void injectCustomizeAreaModalActivity(CustomizeAreaModalActivity customizeAreaModalActivity);
}
