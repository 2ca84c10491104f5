/*
 * Reads a folder's link rows from contents_directory, either with their contents data or as
 * contents rows only.
 */
package com.jalvovan.infra.database.userinfo.dao

import androidx.room.Dao
import androidx.room.Query
import androidx.room.Transaction
import com.jalvovan.infra.database.userinfo.entity.ContentsEntity
import com.jalvovan.infra.database.userinfo.entity.ContentsJoinContentsDirectoryEntity

@Dao
interface ContentsJoinContentsDirectoryDao {
    /**
     * Every link in the folder is kept. The inner query pairs links with contents, so a link whose
     * product has no contents row gets null contents columns instead of dropping out.
     */
    @Transaction
    @Query(
        "SELECT * FROM contents_directory cd1 LEFT JOIN ("
            + "SELECT * FROM contents_directory cd2 INNER JOIN contents c ON cd2.product_key = c.product_key"
            + " WHERE cd2.directory_id = :folderId) cd3"
            + " ON cd1.id = cd3.id WHERE cd1.directory_id = :folderId"
    )
    suspend fun getContentsJoinContentsDirectoryEntities(folderId: Int): List<ContentsJoinContentsDirectoryEntity>

    /**
     * Returns only products that have a contents row, in the folder's display_order.
     */
    @Transaction
    @Query("SELECT c.* FROM contents c INNER JOIN contents_directory cd ON c.product_key = cd.product_key WHERE cd.directory_id = :folderId ORDER BY cd.display_order")
    suspend fun getContents(folderId: Int): List<ContentsEntity>
}
