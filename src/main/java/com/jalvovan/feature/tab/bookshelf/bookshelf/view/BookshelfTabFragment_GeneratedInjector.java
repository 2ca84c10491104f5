/*
 * Declares the method through which a Hilt component injects a BookshelfTabFragment's fields.
 */
package com.jalvovan.feature.tab.bookshelf.bookshelf.view;

public interface BookshelfTabFragment_GeneratedInjector {
  void injectBookshelfTabFragment(BookshelfTabFragment bookshelfTabFragment);
}
