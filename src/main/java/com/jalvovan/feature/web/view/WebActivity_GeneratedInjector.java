/*
 * Declares the hook that a Hilt component implements to inject fields into WebActivity.
 */
package com.jalvovan.feature.web.view;

public interface WebActivity_GeneratedInjector {
    void injectWebActivity(WebActivity webActivity);
}
