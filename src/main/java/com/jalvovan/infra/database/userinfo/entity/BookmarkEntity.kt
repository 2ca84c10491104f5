/*
 * Room entity for bookmark rows; toModel turns a row into the domain Bookmark, and the anchor is
 * stored in the im column.
 */
package com.jalvovan.infra.database.userinfo.entity

import com.jalvovan.domain.data.book.BookId
import com.jalvovan.infra.ext.domain.data.book.of
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.jalvovan.domain.data.Bookmark
import com.jalvovan.domain.data.ProductKey

@Entity(tableName = "bookmark")
data class BookmarkEntity(
    @PrimaryKey(autoGenerate = true) @ColumnInfo(name = "rowid") val rowId: Int,
    @ColumnInfo(name = "product") val productKey: String?,
    @ColumnInfo(name = "uid") val uid: String?,
    @ColumnInfo(name = "im") val anchor: String?,
    @ColumnInfo(name = "title") val title: String?,
    @ColumnInfo(name = "bookOrder") val bookOrder: Int?
) {
    /**
     * Null columns become empty strings, and productName is always null because this table has no
     * product name. rowId and bookOrder are not carried into the model.
     */
    fun toModel(): Bookmark {
        return Bookmark(
            bookId = BookId.of(productKey.orEmpty()),
            productName = null,
            uid = uid.orEmpty(),
            anchor = anchor.orEmpty(),
            title = title.orEmpty()
        )
    }
}
