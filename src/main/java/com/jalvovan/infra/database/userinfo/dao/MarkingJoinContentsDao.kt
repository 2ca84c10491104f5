/*
 * Lists markings together with their product's contents row. The INNER JOIN drops markings whose
 * product has no contents row.
 */
package com.jalvovan.infra.database.userinfo.dao

import androidx.room.Dao
import androidx.room.Query
import androidx.room.Transaction
import com.jalvovan.infra.database.userinfo.entity.MarkingJoinContentsEntity

@Dao
interface MarkingJoinContentsDao {
    @Transaction
    @Query("SELECT * FROM marking m INNER JOIN contents c ON m.product_key = c.product_key")
    suspend fun getEntities(): List<MarkingJoinContentsEntity>

    /**
     * Same join limited to one product key.
     */
    @Transaction
    @Query("SELECT * FROM marking m INNER JOIN contents c ON m.product_key = c.product_key WHERE m.product_key = :productKey")
    suspend fun getEntities(productKey: String): List<MarkingJoinContentsEntity>
}
