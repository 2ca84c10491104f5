/*
 * Manages folder rows that carry a title, a parent_id and an `order` position. The column is
 * backquoted because order is an SQL keyword. The shift queries mirror the bookmark ordering
 * pattern.
 */
package com.jalvovan.infra.database.userinfo.dao

import androidx.room.Dao
import androidx.room.Query
import androidx.room.Transaction
import com.jalvovan.infra.database.userinfo.entity.DirectoryEntity

@Dao
interface DirectoryDao {
    /**
     * Returns null when no row has this id.
     */
    @Transaction
    @Query("SELECT * FROM directory WHERE id = :id")
    suspend fun getEntity(id: Int): DirectoryEntity?

    @Query("UPDATE directory SET `order` = :order WHERE id = :id")
    suspend fun updateOrder(id: Int, order: Int)

    /**
     * Does not set parent_id, so a new folder takes that column's default.
     */
    @Query("INSERT INTO directory(title, `order`) VALUES (:title, :displayOrder)")
    suspend fun insert(title: String?, displayOrder: Int)

    /**
     * Removes the folder and its direct children only. Deeper descendants and contents_directory
     * links are left in place.
     */
    @Query("DELETE FROM directory WHERE id = :id OR parent_id = :id")
    suspend fun deleteDirectory(id: Int)

    @Query("SELECT * FROM directory ORDER BY `order`")
    suspend fun getAll(): List<DirectoryEntity>

    @Query("UPDATE directory SET title = :title WHERE id = :id")
    suspend fun updateTitle(id: Int, title: String?)

    /**
     * Shifts every folder at order 1 or above down by one to free order 1.
     */
    @Query("UPDATE directory SET `order` = `order` + 1 WHERE `order` >= 1")
    suspend fun incrementOrder()

    @Query("UPDATE directory SET `order` = `order` - 1 WHERE `order` > :order")
    suspend fun decrementOrderMoreThan(order: Int)
}
