/*
 * Runs one paged search over the FTSIndex table, where a full-text MATCH picks candidate rows and
 * a LIKE on Word re-checks them against the raw input, with the mode chosen by isPartialMatch.
 */
package com.jalvovan.infra.database.product.dao

import android.content.Context
import com.jalvovan.infra.database.product.entity.FtsIndexEntity
import com.jalvovan.infra.database.utility.SqlExecutable
import com.jalvovan.infra.database.utility.query
import com.jalvovan.infra.utility.StringConverter

class FtsIndexDao(
    override val context: Context,
    private val databaseFilePath: String,
) : SqlExecutable {
    companion object {
        const val TABLE_NAME = "FTSIndex"
    }

    suspend fun getEntities(
        kanji: String,
        isPartialMatch: Boolean,
        limit: Int,
        offset: Int,
    ): List<FtsIndexEntity> {
        val whereClause = if (isPartialMatch) "Search MATCH ?" else "Word MATCH ?"
        val sql = """
            SELECT *
            FROM $TABLE_NAME
            WHERE
                $whereClause AND
                Word LIKE ?
            ORDER BY rowid
            LIMIT ?
            OFFSET ?
        """.trimIndent()

        val searchTarget = if (isPartialMatch) {
            val escaped = StringConverter.escapeFtsSpecialCharacters(kanji)
            // Splitting on the empty string separates every character, so joining with spaces
            // turns each character into its own term. If escaping leaves ab unchanged, the MATCH
            // value becomes ' a b ' and the LIKE value becomes %ab%.
            val kanjiTokens = escaped.split("")
            "'${kanjiTokens.joinToString(" ")}'"
        } else {
            StringConverter.escapeFtsSpecialCharacters(kanji) + "*"
        }
        // Values must stay in placeholder order: MATCH, then LIKE, then LIMIT, then OFFSET.
        val parameters = listOf(
            searchTarget,
            if (isPartialMatch) "%${kanji}%" else "${kanji}%",
            limit,
            offset,
        )

        return query(databaseFilePath, sql, parameters, FtsIndexEntity::from)
    }
}
