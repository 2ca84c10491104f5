package com.jalvovan.feature.bookmark.view;

/**
 * Declares one method that takes a BookmarkFragment for injection.
 */
public interface BookmarkFragment_GeneratedInjector {
  void injectBookmarkFragment(BookmarkFragment bookmarkFragment);
}
