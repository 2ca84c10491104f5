/*
 * Writes image_block rows in bulk, and removes or counts them by product key.
 */
package com.jalvovan.infra.database.userinfo.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.jalvovan.infra.database.userinfo.entity.ImageBlockEntity

@Dao
interface ImageBlockDao {
    /**
     * Rows that hit a uniqueness conflict are skipped, and the rest of the list is still inserted.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    suspend fun insert(entities: List<ImageBlockEntity>)

    @Query("DELETE FROM image_block WHERE product_key = :productKey")
    suspend fun delete(productKey: String)

    @Query("SELECT COUNT(*) FROM image_block WHERE product_key = :productKey")
    suspend fun count(productKey: String): Int
}
