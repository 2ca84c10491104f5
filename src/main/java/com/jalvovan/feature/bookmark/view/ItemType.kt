package com.jalvovan.feature.bookmark.view

import com.jalvovan.domain.data.Bookmark
import com.jalvovan.domain.data.book.getValue
import com.jalvovan.feature.common.ext.compose.LazyListScopeItemType

sealed class ItemType(
    override val key: String,
    override val contentType: String,
): LazyListScopeItemType {
    /**
     * Key joins book id, uid and anchor; bookmarks matching on all three share one key.
     */
    class BookmarkItem(
        bookmark: Bookmark
    ): ItemType(
        key = "bookmark_${bookmark.bookId.getValue()}_${bookmark.uid}_${bookmark.anchor}",
        contentType = "bookmark",
    )
}
