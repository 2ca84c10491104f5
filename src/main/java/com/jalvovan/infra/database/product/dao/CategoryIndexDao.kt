/*
 * Fetches CategoryIndex rows for a three-part category filter in rowid order and converts each
 * with CategoryIndexEntity.from.
 */
package com.jalvovan.infra.database.product.dao

import android.content.Context
import com.jalvovan.infra.database.product.entity.CategoryIndexEntity
import com.jalvovan.infra.database.utility.SqlExecutable
import com.jalvovan.infra.database.utility.query

class CategoryIndexDao(
    override val context: Context,
    private val databaseFilePath: String,
) : SqlExecutable {
    suspend fun getEntities(categoryA: String, categoryB: String, categoryC: String): List<CategoryIndexEntity> {
        // language=RoomSql
        val sql = "SELECT * FROM $TABLE_NAME WHERE CategoryA = ? AND CategoryB LIKE ? AND CategoryC LIKE ? ORDER BY rowid"
        // CategoryA must match exactly, while B and C match as substrings, so ab matches xABy
        // under SQLite's default ASCII case-insensitive LIKE. An empty categoryB becomes %%, which
        // matches any non-null value, and a % or _ inside the inputs acts as a wildcard.
        return query(
            databaseFilePath = databaseFilePath,
            sql = sql,
            arguments = listOf(categoryA, "%$categoryB%", "%$categoryC%"),
            convertTo = CategoryIndexEntity.Companion::from,
        )
    }

    companion object {
        const val TABLE_NAME = "CategoryIndex"
    }
}
