/*
 * Holds one stored bookmark row, keyed by product key and uid, and maps it to the domain Bookmark.
 */
package com.jalvovan.infra.database.app.entity

import com.jalvovan.domain.data.Bookmark
import com.jalvovan.domain.data.book.BookId
import com.jalvovan.infra.ext.domain.data.book.of

data class BookmarkEntity(
    val rowId: Int,
    val systemCode: String,
    val productKey: String,
    val uid: String,
    val anchor: String,
    val title: String,
) {
    /**
     * Turns productKey into a book id through BookId.of and passes uid, anchor and title through
     * unchanged.
     */
    fun toModel(): Bookmark {
        // No content name is known without the join
        return Bookmark(
            BookId.of(productKey),
            null,
            uid,
            anchor,
            title
        )
    }
}
