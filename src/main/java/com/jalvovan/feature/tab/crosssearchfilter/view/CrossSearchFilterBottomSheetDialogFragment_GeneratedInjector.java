/*
 * Declares a single method that takes a CrossSearchFilterBottomSheetDialogFragment for member
 * injection.
 */
package com.jalvovan.feature.tab.crosssearchfilter.view;

public interface CrossSearchFilterBottomSheetDialogFragment_GeneratedInjector {
  void injectCrossSearchFilterBottomSheetDialogFragment(
      CrossSearchFilterBottomSheetDialogFragment crossSearchFilterBottomSheetDialogFragment);
}
