/*
 * Declares the single method through which an ApplicationBookVersionFragment receives its
 * dependencies.
 */
package com.jalvovan.feature.product.applicationbook.version.view;

/**
 * ApplicationBookVersionFragment 생성된 인젝터(GeneratedInjector).
 */
public interface ApplicationBookVersionFragment_GeneratedInjector {

  void injectApplicationBookVersionFragment(ApplicationBookVersionFragment untyped);
}
