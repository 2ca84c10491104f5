/*
 * Reads the MidCategory rows whose BigID equals the given id, in rowid order, from a database file
 * whose path is passed on each call.
 */
package com.jalvovan.infra.database.adoptdrug.dao

import android.content.Context
import com.jalvovan.infra.database.adoptdrug.entity.MidCategoryEntity
import com.jalvovan.infra.database.utility.SqlExecutable
import com.jalvovan.infra.database.utility.query

class MidCategoryDao(override val context: Context) : SqlExecutable {

    /**
     * 親IDに紐ずく中項目を全取得
     */
    suspend fun getMidCategory(databaseFilePath: String, bigId: Int): List<MidCategoryEntity> {
        return query(
            databaseFilePath = databaseFilePath,
            sql = "SELECT * FROM MidCategory WHERE BigID = ? ORDER BY rowid",
            arguments = listOf(bigId),
            convertTo = MidCategoryEntity::from
        )
    }
}
