/*
 * Declares the read-only Room query that loads every Sticky row in ascending rowid order,
 * returning an empty list if none exist.
 */
package com.jalvovan.infra.database.userinfo.dao

import androidx.room.Dao
import androidx.room.Query
import com.jalvovan.infra.database.userinfo.entity.DeprecatedStickyEntity

@Dao
@Deprecated("""
    アカウントごとにデータが分かれていないため、AppDatabaseに移行
    新規でログインしたアカウントへ中身をコピーするために残している
""")
interface DeprecatedStickyDao {
    @Query("SELECT * FROM Sticky ORDER BY rowid")
    suspend fun getAll(): List<DeprecatedStickyEntity>
}
