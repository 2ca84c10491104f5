/*
 * Declares the call through which a component fills the fields of a LoginIntroductionActivity.
 */
package com.jalvovan.feature.login.introduction.view;

public interface LoginIntroductionActivity_GeneratedInjector {
  void injectLoginIntroductionActivity(LoginIntroductionActivity loginIntroductionActivity);
}
