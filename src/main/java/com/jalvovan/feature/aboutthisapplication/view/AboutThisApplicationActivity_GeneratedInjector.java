/*
 * Declares the hook that fills an AboutThisApplicationActivity's injected fields.
 */
package com.jalvovan.feature.aboutthisapplication.view;

public interface AboutThisApplicationActivity_GeneratedInjector {
  void injectAboutThisApplicationActivity(AboutThisApplicationActivity aboutThisApplicationActivity);
}
