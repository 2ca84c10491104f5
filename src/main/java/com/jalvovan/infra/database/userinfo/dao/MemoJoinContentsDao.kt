/*
 * Reads every note left-joined to the contents row whose rowid equals note.uid, so notes with no
 * contents row are kept, sorted by product and then by highest noteOrder first.
 */
package com.jalvovan.infra.database.userinfo.dao

import androidx.room.Dao
import androidx.room.Query
import com.jalvovan.infra.database.userinfo.entity.MemoJoinContentsEntity

@Dao
interface MemoJoinContentsDao {
    @Query("SELECT * FROM note LEFT JOIN contents ON note.uid=contents.rowid ORDER BY note.product,note.noteOrder DESC;")
    suspend fun getMemosJoinContents(): List<MemoJoinContentsEntity>
}
