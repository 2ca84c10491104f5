/*
 * Reads the Page table of the product database at databaseFilePath: a row count, the first row,
 * all rows in rowid order, or the rows matching a given Page or Nombre value. Every method builds
 * its SQL, hands it with any bind values to query from SqlExecutable, and maps each result row,
 * the entity methods through PageEntity.from.
 */
package com.jalvovan.infra.database.product.dao

import android.content.Context
import com.jalvovan.infra.database.product.entity.PageEntity
import com.jalvovan.infra.database.utility.SqlExecutable
import com.jalvovan.infra.database.utility.query

/**
 * 商品DB `Page` テーブルアクセス用DAO。
 */
class PageDao(override val context: Context, private val databaseFilePath: String): SqlExecutable {
    companion object {
        const val TABLE_NAME = "Page"
    }

    /**
     * COUNT(Page) counts only rows whose Page is not NULL, and when query yields no row the result
     * falls back to 0.
     */
    suspend fun getCount(): Int {
        val sql = "SELECT COUNT(Page) FROM $TABLE_NAME"

        return query(databaseFilePath, sql) { resultSet ->
            resultSet["count(page)"] as Int
        }.firstOrNull() ?: 0
    }

    /**
     * Returns null when the table is empty, because firstOrNull on an empty list is null.
     */
    suspend fun getEntity(): PageEntity? {
        val sql = "SELECT * FROM $TABLE_NAME LIMIT 1"

        return query(databaseFilePath, sql) { resultSet ->
            PageEntity.from(resultSet)
        }.firstOrNull()
    }

    suspend fun getEntities(): List<PageEntity> {
        val sql = "SELECT * FROM $TABLE_NAME ORDER BY rowid"

        return query(databaseFilePath, sql) { resultSet ->
            PageEntity.from(resultSet)
        }
    }

    suspend fun getEntities(page: Int): List<PageEntity> {
        val sql = "SELECT * FROM $TABLE_NAME WHERE Page = ?"
        val bindParameters = listOf(page)

        return query(databaseFilePath, sql, bindParameters) { resultSet ->
            PageEntity.from(resultSet)
        }
    }

    suspend fun getEntities(nombre: String): List<PageEntity> {
        val sql = "SELECT * FROM $TABLE_NAME WHERE Nombre = ?"
        val bindParameters = listOf(nombre)

        return query(databaseFilePath, sql, bindParameters) { resultSet ->
            PageEntity.from(resultSet)
        }
    }
}
