/*
 * Declares a batch insert of search word rows that aborts when any row breaks a constraint.
 */
package com.jalvovan.infra.database.app.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy

import com.jalvovan.infra.database.app.entity.SearchWordsEntity

@Dao
interface SearchWordsDao {
    @Insert(onConflict = OnConflictStrategy.ABORT)
    suspend fun insertAll(entities: List<SearchWordsEntity>)
}
