/*
 * Declares a suspending read of the ImageBlock table in rowid order, deprecated with a message
 * that points to AppDatabase as the replacement.
 */
package com.jalvovan.infra.database.userinfo.dao

import androidx.room.Dao
import androidx.room.Query
import com.jalvovan.infra.database.userinfo.entity.DeprecatedImageBlockEntity

@Deprecated(
    "\n" +
        "    アカウントごとにデータが分かれていないため、AppDatabaseに移行\n" +
        "    新規でログインしたアカウントへ中身をコピーするために残している\n",
)
@Dao
public interface DeprecatedImageBlockDao {
    @Query("SELECT * FROM ImageBlock ORDER BY rowid")
    public suspend fun getAll(): List<DeprecatedImageBlockEntity>
}
