/*
 * Pairs a bookmark row with a content name from a join, which may be null.
 */
package com.jalvovan.infra.database.app.entity

import com.jalvovan.domain.data.Bookmark
import com.jalvovan.domain.data.book.BookId
import com.jalvovan.infra.ext.domain.data.book.of

data class BookmarkJoinContentsEntity(
    val bookmark: BookmarkEntity,
    val name: String?
) {
    /**
     * Same mapping as BookmarkEntity.toModel, except the joined name fills the slot that is null
     * there.
     */
    fun toModel(): Bookmark {
        return Bookmark(
            BookId.of(bookmark.productKey),
            name,
            bookmark.uid,
            bookmark.anchor,
            bookmark.title
        )
    }
}
