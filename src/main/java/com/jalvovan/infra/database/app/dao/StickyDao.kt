/*
 * Declares sticky note queries that are always scoped by system code. Most reads order by Id so
 * notes come back in creation order, and updates change either the text or the position of one
 * note found by system code and Id.
 */
package com.jalvovan.infra.database.app.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

import com.jalvovan.infra.database.app.entity.StickyEntity

@Dao
interface StickyDao {
    /**
     * Ascending Id returns the notes of one system code in the order they were inserted.
     */
    @Query("SELECT * FROM STICKY where SystemCode = :systemCode ORDER BY Id ASC")
    suspend fun getStickies(systemCode: String): List<StickyEntity>

    /**
     * Returns the rowid Room reports for the new row.
     */
    @Insert
    suspend fun insert(entity: StickyEntity): Long

    /**
     * Returns null when no note of that system code has the given Id.
     */
    @Query("SELECT * FROM STICKY where SystemCode = :systemCode and Id = :id LIMIT 1")
    suspend fun getSticky(systemCode: String, id: Int): StickyEntity?

    @Query("Update STICKY set Text = :text where SystemCode = :systemCode and Id = :id")
    suspend fun updateSticky(systemCode: String, id: Int, text: String)

    /**
     * Positions are stored and passed as strings, not numbers.
     */
    @Query("Update STICKY set PosX = :x, PosY = :y where SystemCode = :systemCode and Id = :id")
    suspend fun updatePoint(systemCode: String, id: Int, x: String, y: String)

    /**
     * Matches Query exactly, with no pattern matching.
     */
    @Query("SELECT * FROM STICKY where SystemCode = :systemCode and Query = :query  ORDER BY Id ASC")
    suspend fun getStickiesByQuery(systemCode: String, query: String): List<StickyEntity>

    /**
     * The name parameter is compared against the Title column.
     */
    @Query("SELECT * FROM STICKY where SystemCode = :systemCode and Title = :name  ORDER BY Id ASC")
    suspend fun getStickiesByName(systemCode: String, name: String): List<StickyEntity>

    /**
     * Deleting an Id that does not exist changes nothing and raises no error.
     */
    @Query("DELETE FROM STICKY where SystemCode = :systemCode and Id = :id")
    suspend fun deleteSticky(systemCode: String, id: Int)

    /**
     * ABORT makes the batch fail on the first conflicting row.
     */
    @Insert(onConflict = OnConflictStrategy.ABORT)
    suspend fun insertAll(entities: List<StickyEntity>)
}
