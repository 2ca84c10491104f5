/*
 * Declares the single injection entry point that fills the dependencies of an
 * ApplicationBookMarkerActivity instance.
 */
package com.jalvovan.feature.product.applicationbook.marker.view;

public interface ApplicationBookMarkerActivity_GeneratedInjector {
  void injectApplicationBookMarkerActivity(ApplicationBookMarkerActivity applicationBookMarkerActivity);
}
