/*
 * Left-joins each sticky to the contents row whose rowid equals sticky.uid, highest stickyOrder
 * first, and maps each result row to StickyEntity.
 */
package com.jalvovan.infra.database.userinfo.dao

import androidx.room.Dao
import androidx.room.Query
import com.jalvovan.infra.database.userinfo.entity.StickyEntity

@Dao
interface StickyJoinContentsDao {
    @Query("SELECT * FROM sticky LEFT JOIN contents ON sticky.uid=contents.rowid ORDER BY sticky.stickyOrder DESC;")
    suspend fun getStickiesJoinContents(): List<StickyEntity>
}
