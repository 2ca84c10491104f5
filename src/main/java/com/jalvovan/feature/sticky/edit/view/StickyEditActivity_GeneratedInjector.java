/*
 * Declares one method through which a component fills a StickyEditActivity's injected members.
 */
package com.jalvovan.feature.sticky.edit.view;

public interface StickyEditActivity_GeneratedInjector {
  void injectStickyEditActivity(StickyEditActivity stickyEditActivity);
}
