/*
 * Declares the statements that keep each folder's display position in FolderOrder, keyed by system
 * code and folder id, and that read back the highest position for a system.
 */
package com.jalvovan.infra.database.app.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import com.jalvovan.infra.database.app.entity.FolderOrderEntity

@Dao
interface FolderOrderDao {
    @Insert
    suspend fun insert(entity: FolderOrderEntity)
    @Insert
    suspend fun insert(entities: List<FolderOrderEntity>)
    // Query the maximum DisplayOrder value
    @Query("SELECT MAX(DisplayOrder) FROM FolderOrder WHERE SystemCode = :systemCode")
    suspend fun getMaxDisplayOrder(systemCode: String): Int?

    @Query("DELETE FROM FolderOrder WHERE SystemCode = :systemCode AND Id = :id")
    suspend fun delete(systemCode:String,id:String)
    /**
     * Matching no row changes nothing and raises no error.
     */
    @Query("UPDATE FolderOrder SET DisplayOrder = :order WHERE SystemCode = :systemCode AND Id = :id")
    suspend fun updateDisplayOrder(systemCode:String,id: String, order: Int)
}
