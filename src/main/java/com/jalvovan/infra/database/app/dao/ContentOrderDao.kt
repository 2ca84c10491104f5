/*
 * Declares Room access to the ContentOrder table, whose rows are scoped by system code. It offers
 * a batch insert, a read ordered by DisplayOrder, and deletes for a whole system code, one product
 * key, or one parent folder.
 */
package com.jalvovan.infra.database.app.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query

import com.jalvovan.infra.database.app.entity.ContentOrderEntity

@Dao
public interface ContentOrderDao {
  @Insert
  public suspend fun insert(entities: List<ContentOrderEntity>): Unit

  @Query(value = "SELECT * FROM ContentOrder WHERE SystemCode = :systemCode ORDER BY DisplayOrder")
  public suspend fun getEntities(systemCode: String): List<ContentOrderEntity>

  @Query(value = "DELETE FROM ContentOrder WHERE SystemCode = :systemCode")
  public suspend fun delete(systemCode: String)

  @Query(value = "DELETE FROM ContentOrder WHERE SystemCode = :systemCode AND pkey = :productKey")
  public suspend fun deleteByProductKey(systemCode: String, productKey: String)

  @Query(value = "DELETE FROM ContentOrder WHERE SystemCode = :systemCode AND ParentFolderId = :parentFolderId")
  public suspend fun deleteByParentFolderId(systemCode: String, parentFolderId: String)
}
