/*
 * Declares a suspending read of all Marking rows in rowid order, deprecated with a message that
 * names AppDatabase as the replacement.
 */
package com.jalvovan.infra.database.userinfo.dao

import androidx.room.Dao
import androidx.room.Query
import com.jalvovan.infra.database.userinfo.entity.DeprecatedMarkingEntity

@Deprecated(
    "\n" +
        "    アカウントごとにデータが分かれていないため、AppDatabaseに移行\n" +
        "    新規でログインしたアカウントへ中身をコピーするために残している\n",
)
@Dao
public interface DeprecatedMarkingDao {
    @Query("SELECT * FROM Marking ORDER BY rowid")
    public suspend fun getAll(): List<DeprecatedMarkingEntity>
}
