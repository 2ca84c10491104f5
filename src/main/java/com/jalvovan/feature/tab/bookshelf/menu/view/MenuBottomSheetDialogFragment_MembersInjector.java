/*
 * Fills seven navigator fields on a MenuBottomSheetDialogFragment from Dagger providers. create
 * stores one provider per navigator, and injectMembers later asks each provider for a value and
 * passes it to the matching static inject method, which writes it straight into the fragment's
 * field. The static methods can also be called alone with values already at hand. Because they
 * assign fields directly, those fields on the fragment must be visible from this package, so
 * making any of them private breaks this class.
 */
package com.jalvovan.feature.tab.bookshelf.menu.view;

import com.jalvovan.feature.common.navigator.BookDeleteNavigator;
import com.jalvovan.feature.common.navigator.BookmarkNavigator;
import com.jalvovan.feature.common.navigator.FolderSortNavigator;
import com.jalvovan.feature.common.navigator.HistoryNavigator;
import com.jalvovan.feature.common.navigator.MarkerNavigator;
import com.jalvovan.feature.common.navigator.MemoNavigator;
import com.jalvovan.feature.common.navigator.StickyNavigator;

import dagger.MembersInjector;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "cast"
})
public final class MenuBottomSheetDialogFragment_MembersInjector implements MembersInjector<MenuBottomSheetDialogFragment> {
  // Providers are kept instead of values, so each injectMembers call fetches again; whether that
  // yields a new object or a shared one depends on how each provider is bound.
  private final Provider<BookDeleteNavigator> bookDeleteNavigatorProvider;

  private final Provider<BookmarkNavigator> bookmarkNavigatorProvider;

  private final Provider<FolderSortNavigator> folderSortNavigatorProvider;

  private final Provider<HistoryNavigator> historyNavigatorProvider;

  private final Provider<MarkerNavigator> markerNavigatorProvider;

  private final Provider<MemoNavigator> memoNavigatorProvider;

  private final Provider<StickyNavigator> stickyNavigatorProvider;

  // Private, so instances come only from create.
  private MenuBottomSheetDialogFragment_MembersInjector(
      Provider<BookDeleteNavigator> bookDeleteNavigatorProvider,
      Provider<BookmarkNavigator> bookmarkNavigatorProvider,
      Provider<FolderSortNavigator> folderSortNavigatorProvider,
      Provider<HistoryNavigator> historyNavigatorProvider,
      Provider<MarkerNavigator> markerNavigatorProvider,
      Provider<MemoNavigator> memoNavigatorProvider,
      Provider<StickyNavigator> stickyNavigatorProvider) {
    this.bookDeleteNavigatorProvider = bookDeleteNavigatorProvider;
    this.bookmarkNavigatorProvider = bookmarkNavigatorProvider;
    this.folderSortNavigatorProvider = folderSortNavigatorProvider;
    this.historyNavigatorProvider = historyNavigatorProvider;
    this.markerNavigatorProvider = markerNavigatorProvider;
    this.memoNavigatorProvider = memoNavigatorProvider;
    this.stickyNavigatorProvider = stickyNavigatorProvider;
  }

  // Assigns in a fixed order, book delete first and sticky last; if a provider throws, the fields
  // before it are already set and the ones after it keep their old values.
  @Override
  public void injectMembers(MenuBottomSheetDialogFragment instance) {
    injectBookDeleteNavigator(instance, bookDeleteNavigatorProvider.get());
    injectBookmarkNavigator(instance, bookmarkNavigatorProvider.get());
    injectFolderSortNavigator(instance, folderSortNavigatorProvider.get());
    injectHistoryNavigator(instance, historyNavigatorProvider.get());
    injectMarkerNavigator(instance, markerNavigatorProvider.get());
    injectMemoNavigator(instance, memoNavigatorProvider.get());
    injectStickyNavigator(instance, stickyNavigatorProvider.get());
  }

  // Every parameter has a different type, so passing the providers in the wrong order does not
  // compile.
  public static MembersInjector<MenuBottomSheetDialogFragment> create(
      Provider<BookDeleteNavigator> bookDeleteNavigatorProvider,
      Provider<BookmarkNavigator> bookmarkNavigatorProvider,
      Provider<FolderSortNavigator> folderSortNavigatorProvider,
      Provider<HistoryNavigator> historyNavigatorProvider,
      Provider<MarkerNavigator> markerNavigatorProvider,
      Provider<MemoNavigator> memoNavigatorProvider,
      Provider<StickyNavigator> stickyNavigatorProvider) {
    return new MenuBottomSheetDialogFragment_MembersInjector(bookDeleteNavigatorProvider, bookmarkNavigatorProvider, folderSortNavigatorProvider, historyNavigatorProvider, markerNavigatorProvider, memoNavigatorProvider, stickyNavigatorProvider);
  }

  // Writes the field with no null check; the six methods below follow the same pattern for their
  // own navigator.
  public static void injectBookDeleteNavigator(MenuBottomSheetDialogFragment instance,
      BookDeleteNavigator bookDeleteNavigator) {
    instance.bookDeleteNavigator = bookDeleteNavigator;
  }

  public static void injectBookmarkNavigator(MenuBottomSheetDialogFragment instance,
      BookmarkNavigator bookmarkNavigator) {
    instance.bookmarkNavigator = bookmarkNavigator;
  }

  public static void injectFolderSortNavigator(MenuBottomSheetDialogFragment instance,
      FolderSortNavigator folderSortNavigator) {
    instance.folderSortNavigator = folderSortNavigator;
  }

  public static void injectHistoryNavigator(MenuBottomSheetDialogFragment instance,
      HistoryNavigator historyNavigator) {
    instance.historyNavigator = historyNavigator;
  }

  public static void injectMarkerNavigator(MenuBottomSheetDialogFragment instance,
      MarkerNavigator markerNavigator) {
    instance.markerNavigator = markerNavigator;
  }

  public static void injectMemoNavigator(MenuBottomSheetDialogFragment instance,
      MemoNavigator memoNavigator) {
    instance.memoNavigator = memoNavigator;
  }

  public static void injectStickyNavigator(MenuBottomSheetDialogFragment instance,
      StickyNavigator stickyNavigator) {
    instance.stickyNavigator = stickyNavigator;
  }
}
