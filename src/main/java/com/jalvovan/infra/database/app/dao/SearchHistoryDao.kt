package com.jalvovan.infra.database.app.dao

import androidx.room.Dao
import androidx.room.Query
import androidx.room.Upsert

import com.jalvovan.infra.database.app.entity.SearchHistoryEntity

@Dao
public interface SearchHistoryDao {
  /**
   * Inserts the entity, or updates the existing row when its primary key already exists.
   */
  @Upsert
  public suspend fun upsert(entity: SearchHistoryEntity): Unit

  /**
   * Newest first, with id breaking ties between equal createdAt values.
   */
  @Query(value = """
        SELECT * FROM SearchHistory WHERE SystemCode = :systemCode 
        ORDER BY createdAt DESC, id DESC
        """)
  public suspend fun getEntities(systemCode: String): List<SearchHistoryEntity>

  // Keeps the newest :limit entries of the system and deletes the rest
  @Query(value = """
        DELETE FROM SearchHistory 
        WHERE SystemCode = :systemCode AND id NOT IN (SELECT id FROM SearchHistory WHERE SystemCode = :systemCode ORDER BY createdAt DESC LIMIT :limit)
        """)
  /**
   * A limit of 0 deletes every row of the system. A negative LIMIT means no limit in SQLite, so
   * nothing is deleted.
   */
  public suspend fun deleteOldHistories(systemCode: String, limit: Int): Unit

  @Query(value = "DELETE FROM SearchHistory WHERE SystemCode = :systemCode")
  public suspend fun deleteAll(systemCode: String): Unit
}
