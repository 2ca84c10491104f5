/*
 * Hilt component hook for filling ApplicationBookMarkerFragment's injected fields.
 */
package com.jalvovan.feature.product.applicationbook.marker.fragment.view;

public interface ApplicationBookMarkerFragment_GeneratedInjector {
  void injectApplicationBookMarkerFragment(ApplicationBookMarkerFragment applicationBookMarkerFragment);
}
