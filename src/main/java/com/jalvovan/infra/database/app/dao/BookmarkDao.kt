/*
 * Reads and writes rows of the Bookmark table, always scoped by system code and product key; a uid
 * further narrows reads and deletes to the rows carrying that uid.
 */
package com.jalvovan.infra.database.app.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.jalvovan.infra.database.app.entity.BookmarkEntity

@Dao
interface BookmarkDao {

    /**
     * Each entity's rowId is written as given, so a clash on rowid or any other constraint aborts
     * the insert.
     */
    @Insert(onConflict = OnConflictStrategy.ABORT)
    suspend fun insertAll(entities: List<BookmarkEntity>)

    @Query("SELECT * FROM Bookmark WHERE SystemCode = :systemCode AND pkey = :productKey")
    suspend fun getBookmarks(systemCode: String, productKey: String): List<BookmarkEntity>

    /**
     * Uses the same filter as the two-argument overload plus uid, so deleteBookmarks called with
     * the same three values removes exactly these rows.
     */
    @Query("SELECT * FROM Bookmark WHERE SystemCode = :systemCode AND pkey = :productKey AND uid = :uid")
    suspend fun getBookmarks(systemCode: String, productKey: String, uid: String): List<BookmarkEntity>

    @Query("INSERT INTO Bookmark(SystemCode, pkey, uid, anchor, title) VALUES(:systemCode, :productKey, :uid, :anchor, :title)")
    suspend fun insert(systemCode: String, productKey: String, uid: String, anchor: String, title: String)

    @Query("DELETE FROM Bookmark WHERE SystemCode = :systemCode AND pkey = :productKey AND uid = :uid")
    suspend fun deleteBookmarks(systemCode: String, productKey: String, uid: String)
}
