/*
 * Declares the Room queries for the Memo table, keyed by SystemCode, pkey and uid: a bulk entity
 * insert, a column-by-column insert, lookups by two or three keys, and a delete of every memo
 * sharing all three keys.
 */
package com.jalvovan.infra.database.app.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import com.jalvovan.infra.database.app.entity.MemoEntity

@Dao
interface MemoDao {
    @Insert
    suspend fun insertAll(entities: List<MemoEntity>)

    @Query("SELECT * FROM Memo WHERE SystemCode = :systemCode AND pkey = :productKey")
    suspend fun getMemos(systemCode: String, productKey: String): List<MemoEntity>

    @Query("SELECT * FROM Memo WHERE SystemCode = :systemCode AND pkey = :productKey AND uid = :uid")
    suspend fun getMemos(systemCode: String, productKey: String, uid: String): List<MemoEntity>

    /**
     * Same filter as the two-argument getMemos and no ORDER BY, so rows come back in whatever
     * order SQLite yields.
     */
    @Query("SELECT * FROM Memo WHERE SystemCode = :systemCode AND pkey = :productKey")
    suspend fun getMemosByProductKeyDesc(systemCode: String, productKey: String): List<MemoEntity>

    @Query("INSERT INTO Memo(SystemCode, pkey, uid, title, text) VALUES(:systemCode, :productKey, :uid, :title, :text)")
    suspend fun insert(systemCode: String, productKey: String, uid: String, title: String, text: String)

    @Query("DELETE FROM Memo WHERE SystemCode = :systemCode AND pkey = :productKey AND uid = :uid")
    suspend fun deleteMemos(systemCode: String, productKey: String, uid: String)
}
