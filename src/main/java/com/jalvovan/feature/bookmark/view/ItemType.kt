/*
 * Describes bookmark list rows, each supplying the key and contentType that LazyListScopeItemType
 * declares.
 */
package com.jalvovan.feature.bookmark.view

import com.jalvovan.domain.data.Bookmark
import com.jalvovan.domain.data.book.value
import com.jalvovan.feature.common.ext.compose.LazyListScopeItemType

sealed class ItemType(
    override val key: String,
    override val contentType: String,
): LazyListScopeItemType {
    class BookmarkItem(
        bookmark: Bookmark
    ): ItemType(
        key = "bookmark_${bookmark.bookId.value}_${bookmark.uid}_${bookmark.anchor}",
        contentType = "bookmark",
    )
}
