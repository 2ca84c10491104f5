/*
 * Declares the statements over HiddenContent, where each row pairs a system code with a product
 * key in pkey. They add rows, list them per system, look up one pair and remove one pair.
 */
package com.jalvovan.infra.database.app.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import com.jalvovan.infra.database.app.entity.HiddenContentEntity

@Dao
interface HiddenContentDao {
  @Insert
  suspend fun insert(entity: HiddenContentEntity)
  @Insert
  suspend fun insert(entities: List<HiddenContentEntity>)
  @Query("SELECT * FROM HiddenContent WHERE SystemCode = :systemCode")
  suspend fun getEntities(systemCode: String): List<HiddenContentEntity>
  /**
   * Returns null when the pair is absent.
   */
  @Query("SELECT * FROM HiddenContent WHERE SystemCode = :systemCode AND pkey = :productKey")
  suspend fun getEntity(systemCode: String,productKey: String): HiddenContentEntity?
  @Query("DELETE FROM HiddenContent WHERE SystemCode = :systemCode AND pkey = :productKey")
  suspend fun delete(systemCode: String,productKey: String)
}
