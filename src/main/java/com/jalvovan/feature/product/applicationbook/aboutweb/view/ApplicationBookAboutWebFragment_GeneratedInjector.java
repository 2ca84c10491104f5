/*
 * Hilt component method that injects dependencies into an ApplicationBookAboutWebFragment
 * instance.
 */
package com.jalvovan.feature.product.applicationbook.aboutweb.view;

public interface ApplicationBookAboutWebFragment_GeneratedInjector {
  void injectApplicationBookAboutWebFragment(
      ApplicationBookAboutWebFragment applicationBookAboutWebFragment);
}
