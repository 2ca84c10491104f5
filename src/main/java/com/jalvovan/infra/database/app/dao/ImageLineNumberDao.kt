/*
 * Declares Room queries for ImageLineNumber rows scoped by SystemCode and pkey, with reads
 * returned in rowid order.
 */
package com.jalvovan.infra.database.app.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query

import com.jalvovan.infra.database.app.entity.ImageLineNumberEntity

@Dao
interface ImageLineNumberDao {
  /**
   * Both inserts use the default abort strategy, so a conflicting row throws instead of being
   * skipped or replaced.
   */
  @Insert
  suspend fun insert(entities: List<ImageLineNumberEntity>)

  @Insert
  suspend fun insertAll(entities: List<ImageLineNumberEntity>)

  @Query("SELECT * FROM ImageLineNumber WHERE SystemCode = :systemCode AND pkey = :productKey ORDER BY rowid")
  suspend fun getImageLineNumbers(
    systemCode: String,
    productKey: String
  ): List<ImageLineNumberEntity>

  /**
   * Narrows the pair's rows to the UIDs listed in imageNames, still ordered by rowid.
   */
  @Query("SELECT * FROM ImageLineNumber WHERE SystemCode = :systemCode AND pkey = :productKey AND UID IN (:imageNames) ORDER BY rowid")
  suspend fun getImageLineNumbers(
    systemCode: String,
    productKey: String,
    imageNames: List<String>
  ): List<ImageLineNumberEntity>

  /**
   * Clears every line for the pair at once.
   */
  @Query("DELETE FROM ImageLineNumber WHERE SystemCode = :systemCode AND pkey = :productKey")
  suspend fun delete(systemCode: String, productKey: String)
}
