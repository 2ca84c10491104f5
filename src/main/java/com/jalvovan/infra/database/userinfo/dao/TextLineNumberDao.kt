/*
 * Stores line-number rows per product in contents_text_line_numbers. Entities are inserted as a
 * batch, read back by product and uid, and deleted one whole product at a time.
 */
package com.jalvovan.infra.database.userinfo.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import com.jalvovan.infra.database.userinfo.entity.TextLineNumberEntity

@Dao
interface TextLineNumberDao {
    @Query("SELECT * FROM contents_text_line_numbers WHERE product = :productKey AND uid = :uppercasedUid")
    suspend fun getTextLineNumbers(productKey: String, uppercasedUid: String): List<TextLineNumberEntity>

    @Insert
    suspend fun insert(entities: List<TextLineNumberEntity>)

    @Query("DELETE FROM contents_text_line_numbers WHERE product = :productKey")
    suspend fun delete(productKey: String)
}
