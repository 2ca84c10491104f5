/*
 * Reads Yakka table rows for one UID from the database file given at construction and maps each
 * record to a YakkaEntity, either in whatever order the database returns them or in a fixed sort
 * order.
 */
package com.jalvovan.infra.database.product.dao

import android.content.Context
import com.jalvovan.infra.database.product.entity.YakkaEntity
import com.jalvovan.infra.database.utility.SqlExecutable
import com.jalvovan.infra.database.utility.query

class YakkaDao(
    override val context: Context,
    private val databaseFilePath: String,
): SqlExecutable {
    companion object {
        const val TABLE_NAME = "Yakka"
    }

    suspend fun getEntities(uid: String) = query(
        databaseFilePath = databaseFilePath,
        sql = "SELECT * FROM $TABLE_NAME WHERE UID = ?",
        arguments = listOf(uid)
    ) { YakkaEntity.from(it) }

    suspend fun getEntitiesOrderByKidAndYakka(uid: String): List<YakkaEntity> {
        // Sorts by kID ascending, then by Yakka descending, with rowid breaking ties so the order
        // is repeatable; for example, two kID 1 rows with Yakka 5 and 3 come back as 5 then 3.
        val statement = "SELECT * FROM $TABLE_NAME WHERE UID = ? ORDER BY kID, Yakka DESC, rowid"
        return query(
            databaseFilePath = databaseFilePath,
            sql = statement,
            arguments = listOf(uid)
        ) { YakkaEntity.from(it) }
    }
}
