package com.jalvovan.infra.database.userinfo.entity

import androidx.room.ColumnInfo
import androidx.room.Embedded
import com.jalvovan.domain.data.Bookmark
import com.jalvovan.domain.data.ProductKey

/**
 * Not a table; holds a bookmark row plus a name column from a joined query.
 */
data class BookmarkJoinContentsEntity(
    @Embedded val bookmark: BookmarkEntity?,
    @ColumnInfo(name = "name") val name: String?
) {
    /**
     * When bookmark is null, every field except name comes out null.
     */
    fun toModel(): Bookmark {
        return Bookmark(
            productKey = bookmark?.productKey?.let { ProductKey(it) },
            name = name,
            uid = bookmark?.uid,
            anchor = bookmark?.anchor,
            title = bookmark?.title,
            order = bookmark?.bookOrder
        )
    }
}
