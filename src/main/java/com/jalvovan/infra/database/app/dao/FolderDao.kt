/*
 * Declares the Room operations on the Folder table, where each folder is found by its system code
 * plus its id or name.
 */
package com.jalvovan.infra.database.app.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query

import com.jalvovan.infra.database.app.entity.FolderEntity

@Dao
interface FolderDao {
    @Insert
    suspend fun insertAll(entities: List<FolderEntity>)

    /**
     * Returns the first matching folder, or null when there is none.
     */
    @Query("SELECT * FROM Folder WHERE SystemCode = :systemCode AND id = :id")
    suspend fun getEntityById(systemCode: String, id: String): FolderEntity?

    @Query("SELECT * FROM Folder WHERE SystemCode = :systemCode AND Name = :name")
    suspend fun getEntityByName(systemCode: String, name: String): FolderEntity?

    @Query("INSERT INTO Folder (SystemCode, Id, Name) VALUES (:systemCode, :id, :name)")
    suspend fun insert(systemCode: String, id: String, name: String)

    @Query("UPDATE Folder SET Name = :name WHERE SystemCode = :systemCode AND id = :id")
    suspend fun updateName(systemCode: String, id: String, name: String)

    /**
     * Deletes only the Folder row, and this call does not touch any order rows.
     */
    @Query("DELETE FROM Folder WHERE SystemCode = :systemCode AND id = :id")
    suspend fun deleteFolder(systemCode: String, id: String)
}
