/*
 * Searches DisplayIndex rows whose LineNumber appears in the Ugram full-text table for the given
 * kana, left-joining FullText and, when the caller says the table exists, AnchorText on both UID
 * and PageAnchor. The match phrase is built first and bound as the first placeholder, followed by
 * limit and offset, so the three values must stay in that order.
 */
package com.jalvovan.infra.database.product.dao

import android.content.Context

import com.jalvovan.infra.database.product.entity.DisplayIndexJoinFullTextJoinAnchorTextInUgramEntity
import com.jalvovan.infra.database.utility.SqlExecutable
import com.jalvovan.infra.database.utility.query
import com.jalvovan.infra.utility.StringConverter

class DisplayIndexJoinFullTextJoinAnchorTextInUgramDao(
    override val context: Context,
    private val databaseFilePath: String,
) : SqlExecutable {

    suspend fun getEntities(
        kana: String,
        isPartialMatch: Boolean,
        limit: Int,
        offset: Int,
        hasAnchorTextTable: Boolean,
        hasDisplayIndexTableRankColumn: Boolean,
    ): List<DisplayIndexJoinFullTextJoinAnchorTextInUgramEntity> {
        // FTS phrase of the kana's single characters; "^" anchors it to the start for prefix matching
        val ugramMatch =
            StringConverter.escapeFtsSpecialCharacters(kana).map { it.toString() }.joinToString(" ")
                .let {
                    // Example, if escaping leaves "あい" unchanged: an exact search yields "^あ い",
                    // and the value finally bound is '"^あ い"'; a partial search drops the caret.
                    if (isPartialMatch) {
                        it
                    } else {
                        "^$it"
                    }
                }.let {
                    """
            '"$it"'
        """.trimIndent()
        }
        // Rows are sorted by Rank descending only when that column exists, and rowid always breaks
        // ties, so paging with OFFSET sees a fixed order.
        return query(
            databaseFilePath,
            """
                SELECT *
                FROM DisplayIndex AS D
                LEFT JOIN FullText AS F ON D.UID = F.UID
                ${
                if (hasAnchorTextTable) {
                    "LEFT JOIN AnchorText AS A ON D.UID = A.UID AND D.PageAnchor = A.PageAnchor"
                } else ""
            }
                WHERE D.LineNumber IN (
                    SELECT LineNumber FROM Ugram WHERE Ugram MATCH ?
                )
                ORDER BY
                ${if (hasDisplayIndexTableRankColumn) "D.Rank DESC," else ""}
                    D.rowid
                LIMIT ?
                OFFSET ?
            """.trimIndent(),
            listOf(ugramMatch, limit, offset),
        ) { rs ->
            DisplayIndexJoinFullTextJoinAnchorTextInUgramEntity.from(rs)
        }
    }

    companion object {
        /**
         * Lists only the tables every query needs; AnchorText is optional and is signalled through
         * hasAnchorTextTable instead.
         */
        val requiredTableNames = listOf(
            "DisplayIndex",
            "FullText",
            "Ugram",
        )
    }

}
