/*
 * Declares the data-access contract for the PurchasedContent table: bulk insert, lookup of one row
 * by system code and product key, and deletion of all rows for a system code.
 */
package com.jalvovan.infra.database.app.dao

import androidx.room.Insert
import androidx.room.Query
import com.jalvovan.infra.database.app.entity.PurchasedContentEntity

interface PurchasedContentDao {
    @Insert
    suspend fun insert(entities: List<PurchasedContentEntity>)

    @Query("SELECT * FROM PurchasedContent WHERE SystemCode = :systemCode AND pkey = :productKey")
    suspend fun getEntity(systemCode: String, productKey: String): PurchasedContentEntity?

    @Query("DELETE FROM PurchasedContent WHERE SystemCode = :systemCode")
    suspend fun delete(systemCode: String)
}
