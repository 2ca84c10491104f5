/*
 * Declares Room writes for License rows, scoped by SystemCode and optionally by pkey.
 */
package com.jalvovan.infra.database.app.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

import com.jalvovan.infra.database.app.entity.LicenseEntity

@Dao
interface LicenseDao {
  @Insert
  suspend fun insert(entities: List<LicenseEntity>)

  /**
   * REPLACE deletes any existing row that conflicts on a unique key before inserting, so
   * re-sending a license overwrites it instead of throwing.
   */
  @Insert(onConflict = OnConflictStrategy.REPLACE)
  suspend fun upsert(entities: List<LicenseEntity>)

  @Query("DELETE FROM License WHERE SystemCode = :systemCode AND pkey = :productKey")
  suspend fun delete(systemCode: String, productKey: String)

  /**
   * Leaves out pkey, so it removes every license under the system code, across all products.
   */
  @Query("DELETE FROM License WHERE SystemCode = :systemCode")
  suspend fun delete(systemCode: String)
}
