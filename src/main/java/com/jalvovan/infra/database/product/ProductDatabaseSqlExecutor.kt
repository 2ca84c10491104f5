package com.jalvovan.infra.database.product

import android.content.Context
import com.jalvovan.infra.database.utility.SqlExecutable
import com.jalvovan.infra.database.utility.query

class ProductDatabaseSqlExecutor(
    database: ProductDatabase,
) : SqlExecutable {
    override val context: Context = database.context

    suspend fun hasTable(databaseFilePath: String, tableName: String?): Boolean {
        // The name is matched with no type filter, so any schema object of that name counts; a
        // null tableName binds NULL, which equals nothing, so the count is 0 and the result is
        // false.
        return query(
            databaseFilePath = databaseFilePath,
            sql = "SELECT COUNT(*) FROM sqlite_master WHERE name = ?",
            arguments = listOf(tableName),
            convertTo = { it },
        ).firstOrNull()?.values?.firstOrNull() == 1
    }

    suspend fun hasColumn(
        databaseFilePath: String,
        tableName: String?,
        columnName: String,
    ): Boolean {
        // The table name sits inside a quoted SQL literal, so its quotes are doubled
        val sql = "PRAGMA table_info('${tableName?.replace("'", "''")}');"
        return query(
            databaseFilePath = databaseFilePath,
            sql = sql,
            convertTo = { it },
        ).any {
            val columnNameFromTable = it["name"] as String
            // Column names are compared case-insensitively, so Price matches price.
            columnNameFromTable.lowercase() == columnName.lowercase()
        }
    }
}
