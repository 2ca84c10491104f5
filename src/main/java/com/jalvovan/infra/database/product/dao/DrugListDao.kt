/*
 * Reads all DrugList rows for one GenericID in rowid order, turning each result row into a
 * DrugListEntity.
 */
package com.jalvovan.infra.database.product.dao

import android.content.Context

import com.jalvovan.infra.database.product.entity.DrugListEntity
import com.jalvovan.infra.database.utility.SqlExecutable
import com.jalvovan.infra.database.utility.query

class DrugListDao(
    override val context: Context,
    private val databaseFilePath: String,
) : SqlExecutable {

    suspend fun getEntities(genericId: String): List<DrugListEntity> {
        return query(
            databaseFilePath,
            "SELECT * FROM DrugList WHERE GenericID = ? ORDER BY rowid",
            listOf(genericId),
        ) { rs ->
            DrugListEntity.from(rs)
        }
    }

    companion object {
        /**
         * This matches the table named in the query above, so the two must be kept in step.
         */
        const val TABLE_NAME = "DrugList"
    }
}
