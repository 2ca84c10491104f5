/*
 * Declares the injection entry point that fills in a BookSelectBottomSheetDialogFragment's
 * dependencies.
 */
package com.jalvovan.feature.bookselect.view;

public interface BookSelectBottomSheetDialogFragment_GeneratedInjector {
  void injectBookSelectBottomSheetDialogFragment(
      BookSelectBottomSheetDialogFragment bookSelectBottomSheetDialogFragment);
}
