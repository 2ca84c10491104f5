/*
 * Finds at most one ZenpouSearchIndex row by its Kana column in the database file given at
 * construction.
 */
package com.jalvovan.infra.database.product.dao

import android.content.Context
import com.jalvovan.infra.database.product.entity.ZenpouSearchIndexEntity
import com.jalvovan.infra.database.utility.SqlExecutable
import com.jalvovan.infra.database.utility.query

class ZenpouSearchIndexDao(
    override val context: Context,
    private val databaseFilePath: String,
): SqlExecutable {
    companion object {
        const val TABLE_NAME = "ZenpouSearchIndex"
    }

    /**
     * Only the argument is lowercased, so "AB" matches a stored "ab" but not a stored "AB". When
     * several rows match, the one with the lowest rowid wins. No match gives null.
     */
    suspend fun getEntity(kana: String) = query(
        databaseFilePath = databaseFilePath,
        sql = "SELECT * FROM $TABLE_NAME WHERE Kana = lower(?) ORDER BY rowid LIMIT 1",
        arguments = listOf(kana)
    ) { ZenpouSearchIndexEntity.from(it) }.firstOrNull()
}
