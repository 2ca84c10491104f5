/*
 * Declares the read-only Room query that returns every ResponseAnswer row in ascending rowid
 * order; an empty table yields an empty list.
 */
package com.jalvovan.infra.database.userinfo.dao

import androidx.room.Dao
import androidx.room.Query
import com.jalvovan.infra.database.userinfo.entity.DeprecatedResponseAnswerEntity

@Dao
@Deprecated("""
    アカウントごとにデータが分かれていないため、AppDatabaseに移行
    新規でログインしたアカウントへ中身をコピーするために残している
""")
interface DeprecatedResponseAnswerDao {
    @Query("SELECT * FROM ResponseAnswer ORDER BY rowid")
    suspend fun getAll(): List<DeprecatedResponseAnswerEntity>
}
