/*
 * Declares the statements over History rows, which are looked up by system code, product key, uid
 * and page, and trims each system's rows by their date.
 */
package com.jalvovan.infra.database.app.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Update
import com.jalvovan.infra.database.app.entity.HistoryEntity

@Dao
interface HistoryDao {
    @Insert
    suspend fun insert(entity: HistoryEntity)
    @Query("SELECT * FROM History WHERE SystemCode = :systemCode AND pkey = :productKey AND uid = :uid AND page = :pageAnchor")
    suspend fun getEntity(systemCode: String,productKey: String,uid: String,pageAnchor:String): HistoryEntity?
    @Query("DELETE FROM History WHERE SystemCode = :systemCode AND pkey = :productKey AND uid = :uid")
    suspend fun deleteHistories(systemCode:String,productKey: String,uid: String)
    /**
     * Keeps the rows whose date is among the count newest dates of the system and deletes the
     * rest. Rows that share a kept date all stay, so ties can leave more than count rows.
     */
    @Query("""
        DELETE FROM History 
        WHERE SystemCode = :systemCode
        AND date NOT IN (
            SELECT date 
            FROM History 
            WHERE SystemCode = :systemCode 
            ORDER BY date DESC 
            LIMIT :count
        )
    """)
    suspend fun deleteHistoriesOlderThan(systemCode: String, count: Int)
    @Insert
    suspend fun insertAll(entities: List<HistoryEntity>)
    @Query("DELETE FROM History WHERE SystemCode = :systemCode AND pkey = :productKey")
    suspend fun deleteHistories(systemCode: String,productKey: String)
    /**
     * Sets date to SQLite's current UTC time, which puts that row among the newest that
     * deleteHistoriesOlderThan keeps.
     */
    @Query("UPDATE History SET date = CURRENT_TIMESTAMP WHERE SystemCode = :systemCode AND pkey = :productKey AND page = :page")
    suspend fun updateDate(systemCode: String,productKey: String,  page: String)
    @Update
    suspend fun update(entity: HistoryEntity)
}
