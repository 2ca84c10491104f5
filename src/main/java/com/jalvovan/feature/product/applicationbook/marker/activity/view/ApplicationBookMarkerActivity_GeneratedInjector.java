/*
 * Declares one method that takes an ApplicationBookMarkerActivity to inject.
 */
package com.jalvovan.feature.product.applicationbook.marker.activity.view;

/**
 * Injects a {@link ApplicationBookMarkerActivity}.
 */
public interface ApplicationBookMarkerActivity_GeneratedInjector {
  void injectApplicationBookMarkerActivity(
      ApplicationBookMarkerActivity applicationBookMarkerActivity);
}
