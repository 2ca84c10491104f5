/*
 * Loads every DetailColName row in rowid order, converting each with DetailColNameEntity.from,
 * from the database file given at construction.
 */
package com.jalvovan.infra.database.product.dao

import android.content.Context
import com.jalvovan.infra.database.product.entity.DetailColNameEntity
import com.jalvovan.infra.database.utility.SqlExecutable
import com.jalvovan.infra.database.utility.query

class DetailColNameDao(
    override val context: Context,
    private val databaseFilePath: String,
) : SqlExecutable {
    suspend fun getAll(): List<DetailColNameEntity> {
        // language=RoomSql
        val sql = "SELECT * FROM $TABLE_NAME ORDER BY rowid"
        // An empty table yields an empty list.
        return query(
            databaseFilePath = databaseFilePath,
            sql = sql,
            convertTo = DetailColNameEntity.Companion::from,
        )
    }

    companion object {
        const val TABLE_NAME = "DetailColName"
    }
}
