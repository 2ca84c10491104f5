/*
 * Looks up rows in the WordRect table of the database file given at construction that match both a
 * page number and a word exactly, and maps each returned record to a WordRectEntity.
 */
package com.jalvovan.infra.database.product.dao

import android.content.Context
import com.jalvovan.infra.database.product.entity.WordRectEntity
import com.jalvovan.infra.database.utility.SqlExecutable
import com.jalvovan.infra.database.utility.query

class WordRectDao(
    override val context: Context,
    private val databaseFilePath: String,
): SqlExecutable {
    companion object {
        const val TABLE_NAME = "WordRect"
    }

    suspend fun getEntities(page: Int, word: String) = query(
        databaseFilePath = databaseFilePath,
        sql = "SELECT * FROM $TABLE_NAME WHERE Page = ? AND Word = ?",
        arguments = listOf(page, word)
    ) { WordRectEntity.from(it) }
}
