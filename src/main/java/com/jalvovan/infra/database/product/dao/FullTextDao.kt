/*
 * Reads the FullText table in the database file at databaseFilePath through the SqlExecutable
 * query helper. It offers a row count and single-row lookups by UID or by LineNumber, each mapped
 * to a FullTextEntity, or null when no row comes back.
 */
package com.jalvovan.infra.database.product.dao

import android.content.Context

import com.jalvovan.infra.database.product.entity.FullTextEntity
import com.jalvovan.infra.database.utility.SqlExecutable
import com.jalvovan.infra.database.utility.query

/**
 * FullText Table Dao
 */
class FullTextDao(override val context: Context, private val databaseFilePath: String): SqlExecutable {
    companion object {
        /**
         * FullTextJoinDisplayIndexDao also uses this name in its requiredTableNames.
         */
        const val TABLE_NAME = "FullText"
    }

    // region Any

    suspend fun getCount(): Int {
        // COUNT(Page) counts only rows whose Page is not NULL, and the value is read under the key
        // "count(page)"; if no row is returned the result falls back to 0.
        return query(
            databaseFilePath = databaseFilePath,
            sql = "SELECT COUNT(Page) FROM $TABLE_NAME",
            convertTo = { it["count(page)"] as Int }
        ).firstOrNull() ?: 0
    }

    // region UID Search

    suspend fun getEntityByUid(uid: String?): FullTextEntity? {
        return query(
            databaseFilePath = databaseFilePath,
            sql = "SELECT * FROM $TABLE_NAME WHERE UID = ? LIMIT 1",
            arguments = listOf(uid),
            convertTo = FullTextEntity.Companion::from
        ).firstOrNull()
    }

    // region LineNumber Search

    suspend fun getEntityByLineNumber(lineNumber: String?): FullTextEntity? {
        // This SQL has no LIMIT, so when several rows share a LineNumber only the first one
        // returned is kept.
        return query(
            databaseFilePath = databaseFilePath,
            sql = "SELECT * FROM $TABLE_NAME WHERE LineNumber = ?",
            arguments = listOf(lineNumber),
            convertTo = FullTextEntity.Companion::from
        ).firstOrNull()
    }
}
