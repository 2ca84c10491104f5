/*
 * Runs one paged SQL search over FTSWords, left-joined to DisplayIndex, FullText and, when the
 * caller says it exists, AnchorText. The search can be narrowed by a kanji/kana word prefix and by
 * big and middle category. getEntities builds the WHERE fragments and their bind values in two
 * lists in step, then appends limit and offset last so they fill the closing LIMIT and OFFSET
 * placeholders. Two flags from the caller decide whether the AnchorText join is written and
 * whether results are ordered by Rank before LineNumber. Rows are mapped through the entity's from
 * converter.
 */
package com.jalvovan.infra.database.product.dao

import android.content.Context
import com.jalvovan.infra.database.product.entity.FtsWordsJoinDisplayIndexJoinFullTextJoinAnchorTextEntity
import com.jalvovan.infra.database.utility.SqlExecutable
import com.jalvovan.infra.database.utility.query
import com.jalvovan.infra.utility.StringConverter

class FtsWordsJoinDisplayIndexJoinFullTextJoinAnchorTextDao(
    override val context: Context,
    private val databaseFilePath: String,
) : SqlExecutable {

    companion object {

        /**
         * 利用するテーブル名の配列
         */
        val requiredTableNames = listOf(
            "FTSWords",
            "DisplayIndex",
            "FullText",
        )
    }

    /**
     * 単語・大分類・中分類で絞り込んだ検索結果を paging して取得
     */
    suspend fun getEntities(
        kanji: String?,
        kana: String?,
        bigCategory: String?,
        middleCategory: String?,
        limit: Int,
        offset: Int,
        hasAnchorTextTable: Boolean,
        hasDisplayIndexTableRankColumn: Boolean,
    ): List<FtsWordsJoinDisplayIndexJoinFullTextJoinAnchorTextEntity> {
        // Binding is positional, so each "?" added to onConditions must have its value added to
        // arguments in the same order.
        val onConditions = mutableListOf<String>()
        val arguments = mutableListOf<Any>()
        // Word
        if (kanji != null && kana != null) {
            val fts5KanjiToken = StringConverter.escapeFtsSpecialCharacters(kanji)
            val fts5KanaToken = StringConverter.escapeFtsSpecialCharacters(kana)
            // The word filter is added only when both kanji and kana are non-null; with either one
            // null, no word condition is written. The MATCH value is one string, quotes included,
            // holding both escaped tokens each with a trailing * prefix marker, joined by OR.
            onConditions.add("FTS.Words MATCH ?")
            arguments.add("'$fts5KanjiToken* OR $fts5KanaToken*'")
            // The unescaped inputs with % narrow matches to DisplayIndex rows whose Kanji or Kana
            // starts with the given text.
            onConditions.add("(D.Kanji LIKE ? OR D.Kana LIKE ?)")
            arguments.addAll(listOf("$kanji%", "$kana%"))
        }
        // Big category
        if (bigCategory != null) {
            onConditions.add("D.BigCategory = ?")
            arguments.add(bigCategory)
        }
        // Middle category
        if (middleCategory != null) {
            onConditions.add("D.MidCategory = ?")
            arguments.add(middleCategory)
        }

        // With no filters the WHERE clause is left out entirely and the query pages over every
        // joined row.
        val sql = """
            SELECT *
            FROM FTSWords AS FTS
            LEFT JOIN DisplayIndex AS D ON FTS.LineNumber = D.LineNumber
            LEFT JOIN FullText AS F ON D.UID = F.UID
            ${if (hasAnchorTextTable) "LEFT JOIN AnchorText AS A ON D.UID = A.UID AND D.PageAnchor = A.PageAnchor" else ""}
            ${if (onConditions.isNotEmpty()) "WHERE\n" + onConditions.joinToString(" AND\n") else ""}
            ${if (hasDisplayIndexTableRankColumn) "ORDER BY D.Rank DESC, D.LineNumber" else "ORDER BY D.LineNumber"}
            LIMIT ?
            OFFSET ?
        """.trimIndent()

        // These go last to match the trailing placeholders; for example, category-only filters
        // give [big, mid, limit, offset].
        arguments.addAll(listOf(limit, offset))

        val result =
            this.query(
                databaseFilePath = databaseFilePath,
                sql = sql,
                arguments = arguments,
                convertTo = FtsWordsJoinDisplayIndexJoinFullTextJoinAnchorTextEntity.Companion::from,
            )
        return result
    }
}
