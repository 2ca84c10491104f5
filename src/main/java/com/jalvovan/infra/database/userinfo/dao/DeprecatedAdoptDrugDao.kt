/*
 * Declares the one query for the AdoptDrug table: getAll suspends and returns every row as an
 * entity, ordered by ascending rowid.
 */
package com.jalvovan.infra.database.userinfo.dao

import androidx.room.Dao
import androidx.room.Query

import com.jalvovan.infra.database.userinfo.entity.DeprecatedAdoptDrugEntity

@Deprecated("""
    アカウントごとにデータが分かれていなかったため、AppDatabaseに移行
    新規でログインしたアカウントへ中身をコピーするために残している
""")
@Dao
interface DeprecatedAdoptDrugDao {
    @Query("SELECT * FROM AdoptDrug ORDER BY rowid")
    suspend fun getAll(): List<DeprecatedAdoptDrugEntity>
}
