/*
 * Saves, reads and deletes text markings identified by product key, uid and span id.
 */
package com.jalvovan.infra.database.userinfo.dao

import androidx.room.Dao
import androidx.room.Query
import androidx.room.Transaction
import com.jalvovan.infra.database.userinfo.entity.MarkingEntity

@Dao
interface MarkingDao {
    /**
     * OR REPLACE swaps out any row that conflicts on the table's unique constraints, so one call
     * both adds new markings and updates existing ones.
     */
    @Query(
        "INSERT OR REPLACE INTO marking (product_key, uid, span_id, marking, color)" +
            " VALUES (:productKey, :uid, :spanId, :text, :color)"
    )
    suspend fun upsertMarking(productKey: String, uid: String?, spanId: String?, text: String?, color: String?)

    /**
     * uid and spanId are compared with =, so a null for either deletes nothing.
     */
    @Query("DELETE FROM marking WHERE product_key = :productKey AND uid = :uid AND span_id = :spanId")
    suspend fun deleteMarking(productKey: String, uid: String?, spanId: String?)

    /**
     * Returns an empty list when the page has no markings.
     */
    @Transaction
    @Query("SELECT * FROM marking m WHERE m.product_key = :productKey AND m.uid = :uid")
    suspend fun getMarkings(productKey: String, uid: String): List<MarkingEntity?>

    @Transaction
    @Query("DELETE FROM marking")
    suspend fun deleteAll()

    /**
     * Clears every marking of one product.
     */
    @Query("DELETE FROM marking WHERE product_key = :productKey")
    suspend fun deleteMarkings(productKey: String)
}
