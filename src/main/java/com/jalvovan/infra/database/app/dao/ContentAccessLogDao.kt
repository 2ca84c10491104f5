package com.jalvovan.infra.database.app.dao

import androidx.room.Dao
import androidx.room.Query
import androidx.room.Upsert

import com.jalvovan.infra.database.app.entity.ContentAccessLogEntity

@Dao
public interface ContentAccessLogDao {
  /**
   * Inserts the entity, or updates lastAccessDate when the (SystemCode, pkey) row exists.
   */
  @Upsert
  public suspend fun upsert(entity: ContentAccessLogEntity): Unit

  @Query(value = "DELETE FROM ContentAccessLog WHERE SystemCode = :systemCode")
  public suspend fun deleteAll(systemCode: String): Unit
}
