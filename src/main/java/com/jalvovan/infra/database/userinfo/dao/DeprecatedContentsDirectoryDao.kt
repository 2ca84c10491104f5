/*
 * Declares the lone query on the ContentsDirectory table: a suspend getAll returning all rows as
 * entities in ascending rowid order.
 */
package com.jalvovan.infra.database.userinfo.dao

import androidx.room.Dao
import androidx.room.Query

import com.jalvovan.infra.database.userinfo.entity.DeprecatedContentsDirectoryEntity

@Deprecated("""
    アカウントごとにデータが分かれていなかったため、AppDatabaseに移行
    新規でログインしたアカウントへ中身をコピーするために残している
""")
@Dao
interface DeprecatedContentsDirectoryDao {
    @Query("SELECT * FROM ContentsDirectory ORDER BY rowid")
    suspend fun getAll(): List<DeprecatedContentsDirectoryEntity>
}
