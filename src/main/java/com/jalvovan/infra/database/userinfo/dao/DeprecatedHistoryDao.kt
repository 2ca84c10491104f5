/*
 * Declares a suspending read of every History row in rowid order, marked deprecated with a message
 * that names AppDatabase as the replacement.
 */
package com.jalvovan.infra.database.userinfo.dao

import androidx.room.Dao
import androidx.room.Query
import com.jalvovan.infra.database.userinfo.entity.DeprecatedHistoryEntity

@Deprecated(
    "\n" +
        "    アカウントごとにデータが分かれていないため、AppDatabaseに移行\n" +
        "    新規でログインしたアカウントへ中身をコピーするために残している\n",
)
@Dao
public interface DeprecatedHistoryDao {
    @Query("SELECT * FROM History ORDER BY rowid")
    public suspend fun getAll(): List<DeprecatedHistoryEntity>
}
