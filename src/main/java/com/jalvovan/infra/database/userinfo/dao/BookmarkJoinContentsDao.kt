/*
 * Lists bookmarks in display order together with their product's contents row. The LEFT JOIN keeps
 * bookmarks whose product has no contents row and leaves those columns null.
 */
package com.jalvovan.infra.database.userinfo.dao

import androidx.room.Dao
import androidx.room.Query
import androidx.room.Transaction
import com.jalvovan.infra.database.userinfo.entity.BookmarkJoinContentsEntity

@Dao
interface BookmarkJoinContentsDao {
    @Transaction
    @Query("SELECT * FROM bookmark b LEFT JOIN contents c ON b.product_key = c.product_key ORDER BY b.display_order")
    suspend fun getBookmarkJoinContents(): List<BookmarkJoinContentsEntity>

    /**
     * Same join narrowed to one product key.
     */
    @Transaction
    @Query("SELECT * FROM bookmark b LEFT JOIN contents c ON b.product_key = c.product_key WHERE b.product_key = :productKey ORDER BY b.display_order")
    suspend fun getBookmarkJoinContents(productKey: String): List<BookmarkJoinContentsEntity>
}
