/*
 * Declares the method a Hilt component uses to inject MarkerActivity's fields.
 */
package com.jalvovan.feature.marker.marker.view;

public interface MarkerActivity_GeneratedInjector {
  void injectMarkerActivity(MarkerActivity unsafeCastToThis);
}
