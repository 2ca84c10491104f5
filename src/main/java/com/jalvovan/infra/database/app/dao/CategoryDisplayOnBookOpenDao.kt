/*
 * Declares the suspend queries Room runs against the CategoryDisplayOnBookOpen table, whose rows
 * pair a SystemCode with a pkey. Reads and deletes filter either by SystemCode alone or by both
 * columns. Inserts add one row or a whole list.
 */
package com.jalvovan.infra.database.app.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query

import com.jalvovan.infra.database.app.entity.CategoryDisplayOnBookOpenEntity

@Dao
public interface CategoryDisplayOnBookOpenDao {
  @Query(value = "SELECT * FROM CategoryDisplayOnBookOpen WHERE SystemCode = :systemCode")
  public suspend fun getEntities(systemCode: String): List<CategoryDisplayOnBookOpenEntity>

  /**
   * Returns null when no row matches. If several rows match, only the first is returned.
   */
  @Query(value = "SELECT * FROM CategoryDisplayOnBookOpen WHERE SystemCode = :systemCode AND pkey = :productKey")
  public suspend fun getEntity(systemCode: String, productKey: String): CategoryDisplayOnBookOpenEntity?

  @Insert
  public suspend fun insert(entity: CategoryDisplayOnBookOpenEntity): Unit

  @Insert
  public suspend fun insertEntities(entities: List<CategoryDisplayOnBookOpenEntity>): Unit

  @Query(value = "DELETE FROM CategoryDisplayOnBookOpen WHERE SystemCode = :systemCode AND pkey = :productKey")
  public suspend fun delete(systemCode: String, productKey: String): Unit

  @Query(value = "DELETE FROM CategoryDisplayOnBookOpen WHERE SystemCode = :systemCode")
  public suspend fun deleteEntities(systemCode: String): Unit
}
