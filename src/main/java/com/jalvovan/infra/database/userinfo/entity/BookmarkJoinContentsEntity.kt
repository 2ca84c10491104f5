/*
 * Result row of a bookmark query that embeds the bookmark columns and adds a joined name column.
 */
package com.jalvovan.infra.database.userinfo.entity

import com.jalvovan.domain.data.book.BookId
import com.jalvovan.infra.ext.domain.data.book.of
import androidx.room.ColumnInfo
import androidx.room.Embedded
import com.jalvovan.domain.data.Bookmark
import com.jalvovan.domain.data.ProductKey

data class BookmarkJoinContentsEntity(
    @Embedded val bookmark: BookmarkEntity?,
    @ColumnInfo(name = "name") val name: String?
) {
    /**
     * Same mapping as BookmarkEntity.toModel, except productName comes from the joined name. If
     * the embedded bookmark is null, every field falls back to an empty string, including the key
     * given to BookId.of.
     */
    fun toModel(): Bookmark {
        return Bookmark(
            bookId = BookId.of(bookmark?.productKey.orEmpty()),
            productName = name,
            uid = bookmark?.uid.orEmpty(),
            anchor = bookmark?.anchor.orEmpty(),
            title = bookmark?.title.orEmpty()
        )
    }
}
