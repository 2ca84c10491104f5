/*
 * Lets a component inject the fields of a BookmarkActivity.
 */
package com.jalvovan.feature.bookmark.view;

public interface BookmarkActivity_GeneratedInjector {
  void injectBookmarkActivity(BookmarkActivity bookmarkActivity);
}
