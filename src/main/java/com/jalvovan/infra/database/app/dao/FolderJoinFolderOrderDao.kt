/*
 * Declares a Room read that lists a system code's folders in the order kept in FolderOrder.
 */
package com.jalvovan.infra.database.app.dao

import androidx.room.Dao
import androidx.room.Query
import androidx.room.Transaction

import com.jalvovan.infra.database.app.entity.FolderEntity

@Dao
interface FolderJoinFolderOrderDao {
    // Folders without a FolderOrder entry are sorted after the ordered ones.
    @Transaction
    @Query(
        """
            SELECT
                f.*
            FROM Folder f
            LEFT JOIN FolderOrder fo
            ON
                f.SystemCode = fo.systemCode AND
                f.id = fo.Id
            WHERE
                f.SystemCode = :systemCode
            ORDER BY
                CASE WHEN fo.DisplayOrder IS NULL THEN 1 ELSE 0 END,
                fo.DisplayOrder
        """
    )
    suspend fun getEntities(systemCode: String): List<FolderEntity>
}
