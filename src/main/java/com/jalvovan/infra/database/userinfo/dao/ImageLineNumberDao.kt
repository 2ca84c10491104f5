/*
 * Stores and reads image_block_line_number rows for a product, optionally filtered by image name.
 */
package com.jalvovan.infra.database.userinfo.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import com.jalvovan.infra.database.userinfo.entity.ImageLineNumberEntity

@Dao
interface ImageLineNumberDao {
    /**
     * Uses the default ABORT strategy, so a conflicting row throws and the whole list is rolled
     * back.
     */
    @Insert
    suspend fun insert(entities: List<ImageLineNumberEntity>)

    @Query("DELETE FROM image_block_line_number WHERE product_key = :productKey")
    suspend fun delete(productKey: String)

    /**
     * Room expands :imageNames into one placeholder per element. An empty list matches nothing.
     */
    @Query(
        "SELECT * FROM image_block_line_number WHERE product_key = :productKey AND image_name IN (:imageNames)"
    )
    suspend fun getImageLineNumbers(productKey: String, imageNames: List<String>): List<ImageLineNumberEntity>

    @Query("SELECT * FROM image_block_line_number WHERE product_key = :productKey")
    suspend fun getImageLineNumbers(productKey: String): List<ImageLineNumberEntity>
}
