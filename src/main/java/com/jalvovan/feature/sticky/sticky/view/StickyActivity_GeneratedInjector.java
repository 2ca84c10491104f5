/*
 * Declares one method through which a component fills a StickyActivity's injected members.
 */
package com.jalvovan.feature.sticky.sticky.view;

public interface StickyActivity_GeneratedInjector {
  void injectStickyActivity(StickyActivity stickyActivity);
}
