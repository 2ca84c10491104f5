/*
 * Declares a single method that takes a MenuBottomSheetDialogFragment for member injection.
 */
package com.jalvovan.feature.tab.bookshelf.menu.view;

public interface MenuBottomSheetDialogFragment_GeneratedInjector {
  void injectMenuBottomSheetDialogFragment(MenuBottomSheetDialogFragment menuBottomSheetDialogFragment);
}
