/*
 * Keeps search history per system code: upsert writes an entry, getEntities lists entries,
 * deleteOldHistories trims them to a limit and deleteAll clears all entries for one system.
 */
package com.jalvovan.infra.database.app.dao

import androidx.room.Dao
import androidx.room.Query
import androidx.room.Upsert

import com.jalvovan.infra.database.app.entity.SearchHistoryEntity

@Dao
public interface SearchHistoryDao {
  @Upsert
  public suspend fun upsert(entity: SearchHistoryEntity): Unit

  /**
   * Newest UpdatedDate first.
   */
  @Query(value = """
        SELECT * FROM SearchHistory WHERE SystemCode = :systemCode 
        ORDER BY UpdatedDate DESC
        """)
  public suspend fun getEntities(systemCode: String): List<SearchHistoryEntity>

  // Keeps the newest :limit entries of the system and deletes the rest
  @Query(value = """
        DELETE FROM SearchHistory 
        WHERE SystemCode = :systemCode AND `query` NOT IN (SELECT `query` FROM SearchHistory WHERE SystemCode = :systemCode ORDER BY UpdatedDate DESC LIMIT :limit)
        """)
  /**
   * With a limit of 3 and five entries, the two with the oldest UpdatedDate are deleted; rows are
   * matched by query text, so an older row whose query equals a kept row's query also survives.
   */
  public suspend fun deleteOldHistories(systemCode: String, limit: Int): Unit

  @Query(value = "DELETE FROM SearchHistory WHERE SystemCode = :systemCode")
  public suspend fun deleteAll(systemCode: String): Unit
}
