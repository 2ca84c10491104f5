/*
 * Builds one ordered list of product placements from two sources: appendix products and links in
 * top-level folders.
 */
package com.jalvovan.infra.database.userinfo.dao

import androidx.room.Dao
import androidx.room.Query
import androidx.room.Transaction
import com.jalvovan.infra.database.userinfo.entity.DirectoryUnionContentsEntity

@Dao
interface DirectoryUnionContentsDao {
    /**
     * The first branch places valid, non-deleted appendix products under directory 0, ordered by
     * appendix_order. The second adds links from folders whose parent_id is 0. UNION ALL keeps
     * duplicates, and the final ORDER BY sorts the combined rows, so directory 0 comes before any
     * positive folder id.
     */
    @Transaction
    @Query(
        "SELECT product_key AS product_key, 0 AS directory_id, appendix_order AS display_order" +
                " FROM contents_appendix INNER JOIN contents ON contents_appendix.appendix_key = contents.product_key" +
                " WHERE valid = 'true' AND `delete` = '0'" +
                " UNION ALL" +
                " SELECT product_key, directory_id, display_order" +
                " FROM (contents_directory t1 INNER JOIN directory t2 ON t1.directory_id = t2.id)" +
                " WHERE t2.parent_id = 0" +
                " ORDER BY directory_id, display_order"
    )
    suspend fun getDirectoryUnionContents(): List<DirectoryUnionContentsEntity>
}
