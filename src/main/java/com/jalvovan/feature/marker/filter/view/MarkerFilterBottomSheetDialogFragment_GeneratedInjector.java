/*
 * Declares the call through which a component fills the fields of a
 * MarkerFilterBottomSheetDialogFragment.
 */
package com.jalvovan.feature.marker.filter.view;

public interface MarkerFilterBottomSheetDialogFragment_GeneratedInjector {
  void injectMarkerFilterBottomSheetDialogFragment(
      MarkerFilterBottomSheetDialogFragment markerFilterBottomSheetDialogFragment);
}
