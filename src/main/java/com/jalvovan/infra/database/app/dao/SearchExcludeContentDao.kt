/*
 * Declares a single suspending insert of one SearchExcludeContentEntity, implemented by
 * SearchExcludeContentDao_Impl.
 */
package com.jalvovan.infra.database.app.dao

import androidx.room.Dao
import androidx.room.Insert

import com.jalvovan.infra.database.app.entity.SearchExcludeContentEntity

@Dao
public interface SearchExcludeContentDao {
  @Insert
  public suspend fun insert(entity: SearchExcludeContentEntity): Unit
}
