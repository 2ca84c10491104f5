/*
 * Room access to trial expiration rows: an insert that aborts on conflict, and a lookup by product
 * key.
 */
package com.jalvovan.infra.database.app.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

import com.jalvovan.infra.database.app.entity.TrialExpirationEntity

@Dao
interface TrialExpirationDao {
    @Insert(onConflict = OnConflictStrategy.ABORT)
    suspend fun insert(entity: TrialExpirationEntity)

    /**
     * Returns null when no row has this product key.
     */
    @Query("SELECT * FROM TrialExpiration WHERE pkey = :productKey")
    suspend fun getEntity(productKey: String): TrialExpirationEntity?
}
