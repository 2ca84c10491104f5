/*
 * Pages through DisplayIndex rows joined with FullText, ordered first by the BigOrder table's Num
 * for each big category and then by LineNumber. Filters are gathered as two parallel lists of SQL
 * fragments and bound values: the name filter comes first, then the optional category filters,
 * then limit and offset, and the "?" markers are bound in that same order. In incremental mode the
 * kana goes through the Ugram full-text index; otherwise kanji and kana are matched with LIKE.
 */
package com.jalvovan.infra.database.product.dao

import android.content.Context

import com.jalvovan.infra.database.product.entity.DisplayIndexJoinFullTextJoinBigOrderEntity
import com.jalvovan.infra.database.utility.SqlExecutable
import com.jalvovan.infra.database.utility.query
import com.jalvovan.infra.utility.StringConverter

class DisplayIndexJoinFullTextJoinBigOrderDao(
    override val context: Context,
    private val databaseFilePath: String,
) : SqlExecutable {

    suspend fun getEntities(
        isIncremental: Boolean,
        kanji: String,
        kana: String,
        isPartialMatch: Boolean,
        bigCategory: String?,
        middleCategory: String?,
        limit: Int,
        offset: Int,
    ): List<DisplayIndexJoinFullTextJoinBigOrderEntity> {
        val whereClauseList = mutableListOf<String>()
        val placeHolderValueList = mutableListOf<Any?>()
        // Incremental mode ignores kanji and searches on the kana alone.
        if (isIncremental) {
            // FTS phrase of the kana's single characters; "^" anchors it to the start for prefix matching
            val ugramMatch =
                StringConverter.escapeFtsSpecialCharacters(kana).map { it.toString() }
                    .joinToString(" ").let {
                        // For kana "あい", if escaping leaves it unchanged, a prefix search binds
                        // '"^あ い"' and a partial search binds '"あ い"'.
                        if (isPartialMatch) {
                            "'\"$it\"'"
                        } else {
                            "'\"^$it\"'"
                        }
                    }
            whereClauseList.add(
                """
                D.LineNumber IN (
                    SELECT LineNumber
                    FROM Ugram
                    WHERE Ugram MATCH ?
                )
                """.trimIndent(),
            )
            placeHolderValueList.add(ugramMatch)
        } else {
            whereClauseList.add("(D.Kanji LIKE ? OR D.Kana LIKE ?)")
            placeHolderValueList.addAll(
                if (isPartialMatch) {
                    // For example, kanji "薬" gives "%薬%" for a partial match and "薬%" for a prefix
                    // match; a match on either column is enough.
                    listOf("%$kanji%", "%$kana%")
                } else {
                    listOf("$kanji%", "$kana%")
                },
            )
        }
        // A null category adds no condition, so rows from all categories pass.
        if (bigCategory != null) {
            whereClauseList.add("D.BigCategory = ?")
            placeHolderValueList.add(bigCategory)
        }
        if (middleCategory != null) {
            whereClauseList.add("D.MidCategory = ?")
            placeHolderValueList.add(middleCategory)
        }

        // Limit and offset go last because their markers follow the WHERE clause in the SQL.
        placeHolderValueList.addAll(listOf(limit, offset))
        // The INNER JOIN drops DisplayIndex rows whose BigCategory has no matching BigOrder.Big
        // value.
        return query(
            databaseFilePath,
            """
            SELECT *
            FROM DisplayIndex AS D
            LEFT JOIN FullText AS F ON D.UID = F.UID
            INNER JOIN BigOrder AS B ON D.BigCategory = B.Big
            ${
                if(whereClauseList.isNotEmpty()) {
                    "WHERE\n${whereClauseList.joinToString(" AND\n")}"
                } else ""
            }
            ORDER BY
                B.Num,
                D.LineNumber
            LIMIT ?
            OFFSET ?
        """.trimIndent(),
            placeHolderValueList,
        ) { rs ->
            DisplayIndexJoinFullTextJoinBigOrderEntity.from(rs)
        }
    }

    companion object {
        /**
         * Ugram is required only in incremental mode, matching the branch that queries it.
         */
        fun requiredTableNames(
            isIncremental: Boolean,
        ) = listOf(
            "DisplayIndex",
            "FullText",
            "BigOrder",
        ) +
                if (isIncremental) {
                    listOf("Ugram")
                } else emptyList()
    }
}
