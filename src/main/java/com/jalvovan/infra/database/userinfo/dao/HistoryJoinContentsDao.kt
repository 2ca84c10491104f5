/*
 * Lists the most recent history entries, newest first, each with its product's contents columns.
 * Those columns are null when the product has no contents row.
 */
package com.jalvovan.infra.database.userinfo.dao

import androidx.room.Dao
import androidx.room.Query
import androidx.room.Transaction
import com.jalvovan.infra.database.userinfo.entity.HistoryJoinContentsEntity

@Dao
interface HistoryJoinContentsDao {
    @Transaction
    @Query("SELECT * FROM history h LEFT JOIN contents c ON c.product_key = h.product_key ORDER BY h.display_date DESC LIMIT :limit")
    suspend fun getHistoryJoinContents(limit: Int): List<HistoryJoinContentsEntity>

    /**
     * Same as above, restricted to one product key.
     */
    @Transaction
    @Query("SELECT * FROM history h LEFT JOIN contents c ON c.product_key = h.product_key WHERE h.product_key = :productKey ORDER BY h.display_date DESC LIMIT :limit")
    suspend fun getHistoryJoinContents(productKey: String, limit: Int): List<HistoryJoinContentsEntity>
}
