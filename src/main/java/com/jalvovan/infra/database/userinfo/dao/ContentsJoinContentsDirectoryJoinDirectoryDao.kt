/*
 * Returns each link of a folder together with its directory row and contents row. The LEFT JOINs
 * keep the link when either row is missing and leave that side's columns null.
 */
package com.jalvovan.infra.database.userinfo.dao

import androidx.room.Dao
import androidx.room.Query
import androidx.room.Transaction
import com.jalvovan.infra.database.userinfo.entity.ContentsJoinContentsDirectoryJoinDirectoryEntity

@Dao
interface ContentsJoinContentsDirectoryJoinDirectoryDao {
    @Transaction
    @Query("SELECT * FROM contents_directory cd LEFT JOIN directory d ON cd.directory_id = d.id " +
            "LEFT JOIN contents c ON cd.product_key = c.product_key WHERE cd.directory_id = :folderId")
    suspend fun getEntities(folderId: Int): List<ContentsJoinContentsDirectoryJoinDirectoryEntity>
}
