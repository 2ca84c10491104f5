/*
 * Records page visits stamped with CURRENT_TIMESTAMP, then refreshes, trims or clears them by
 * product, page or uid.
 */
package com.jalvovan.infra.database.userinfo.dao

import androidx.room.Dao
import androidx.room.Query
import androidx.room.Transaction

@Dao
interface HistoryDao {
    @Query(
        "INSERT INTO history(product_key, uid, anchor, title, page, nombre, display_date)" +
                " VALUES(:productKey, :uid, :pageAnchor, :title, :page, :nombre, CURRENT_TIMESTAMP)"
    )
    suspend fun insert(productKey: String, uid: String, pageAnchor: String, title: String, page: String, nombre: String)

    /**
     * INSERT OR REPLACE deletes any row that conflicts on a unique constraint and inserts a fresh
     * one, so unlisted columns revert to their defaults. Which columns conflict depends on the
     * table's constraints.
     */
    @Query(
        "INSERT OR REPLACE INTO history(product_key, uid, anchor, title, page, nombre, display_date)" +
                " VALUES(:productKey, :uid, :pageAnchor, :title, :page, :nombre, CURRENT_TIMESTAMP)"
    )
    suspend fun upsert(productKey: String, uid: String, pageAnchor: String, title: String?, page: String?, nombre: String?)

    // Keeps only the newest :count entries
    @Query(
        "DELETE FROM history WHERE display_date < (SELECT MIN(display_date) FROM" +
                " (SELECT display_date FROM history ORDER BY display_date DESC LIMIT :count))"
    )
    /**
     * Rows tied with the cutoff timestamp survive, so more than count rows can remain. A count of
     * 0 or an empty table makes MIN NULL, and nothing is deleted.
     */
    suspend fun deleteHistoriesOlderThan(count: Int)

    /**
     * Refreshes every row with this product and page. A null page matches nothing, because = NULL
     * is never true.
     */
    @Query("UPDATE history SET display_date = CURRENT_TIMESTAMP WHERE product_key = :productKey AND page = :page")
    suspend fun updateDate(productKey: String, page: String?)

    @Transaction
    @Query("DELETE FROM history")
    suspend fun deleteAll()

    @Query("DELETE FROM history WHERE product_key = :productKey")
    suspend fun deleteHistories(productKey: String)

    @Query("DELETE FROM history WHERE product_key = :productKey AND uid = :uid")
    suspend fun deleteHistories(productKey: String, uid: String)
}
