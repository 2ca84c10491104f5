/*
 * Reads all DrugUtilG rows for one UID in rowid order, turning each result row into a
 * DrugUtilGEntity.
 */
package com.jalvovan.infra.database.product.dao

import android.content.Context

import com.jalvovan.infra.database.product.entity.DrugUtilGEntity
import com.jalvovan.infra.database.utility.SqlExecutable
import com.jalvovan.infra.database.utility.query

class DrugUtilGDao(
    override val context: Context,
    private val databaseFilePath: String,
) : SqlExecutable {

    suspend fun getEntities(uid: String): List<DrugUtilGEntity> {
        return query(
            databaseFilePath,
            "SELECT * FROM DrugUtilG WHERE UID = ? ORDER BY rowid",
            listOf(uid),
        ) { rs ->
            DrugUtilGEntity.from(rs)
        }
    }

    companion object {
        /**
         * This matches the table named in the query above, so the two must be kept in step.
         */
        const val TABLE_NAME = "DrugUtilG"
    }
}
