/*
 * Reads entries that join a DisplayIndex row with its FullText row from the SQLite file at
 * databaseFilePath. Each method builds a SQL string and passes it, with positional arguments, to
 * the SqlExecutable query helper, giving DisplayIndexJoinFullTextEntity::from as convertTo.
 * Binding is by position, so the order of "?" placeholders in the text must match the order of the
 * argument list exactly. Single-entry lookups end in firstOrNull, while list methods page with
 * LIMIT and OFFSET. The join type differs by method: INNER JOIN drops entries with no FullText
 * row, and LEFT JOIN keeps them with null FullText columns.
 */
package com.jalvovan.infra.database.product.dao

import android.content.Context
import com.jalvovan.infra.database.product.entity.DisplayIndexJoinFullTextEntity
import com.jalvovan.infra.database.utility.SqlExecutable
import com.jalvovan.infra.database.utility.query
import com.jalvovan.infra.utility.Transliterators

class DisplayIndexJoinFullTextDao(
    override val context: Context,
    private val databaseFilePath: String,
) : SqlExecutable {
    companion object {
        /**
         * The two tables that every query in this class reads from.
         */
        val requiredTableNames = listOf(
            "DisplayIndex",
            "FullText",
        )
    }

    /**
     * Because of the INNER JOIN, a visible UID with no matching FullText row yields null, as does
     * a hidden one. Visible is compared with the text '1'.
     */
    suspend fun getEntity(uid: String): DisplayIndexJoinFullTextEntity? {
        val sql = """
            SELECT *
            FROM DisplayIndex AS D
            INNER JOIN FullText AS F ON D.UID = F.UID
            WHERE
                D.Visible = '1' AND
                D.UID = ?
            LIMIT 1
        """.trimIndent()

        return query(
            databaseFilePath = databaseFilePath,
            sql = sql,
            arguments = listOf(uid),
            convertTo = DisplayIndexJoinFullTextEntity::from,
        ).firstOrNull()
    }

    /**
     * PageAnchor narrows only the DisplayIndex side; FullText is still joined by UID alone.
     */
    suspend fun getEntity(uid: String, pageAnchor: String): DisplayIndexJoinFullTextEntity? {
        val sql = """
            SELECT *
            FROM DisplayIndex AS D
            INNER JOIN FullText AS F ON D.UID = F.UID
            WHERE
                D.Visible = '1' AND
                D.UID = ? AND
                D.PageAnchor = ?
            LIMIT 1
        """.trimIndent()

        return query(
            databaseFilePath = databaseFilePath,
            sql = sql,
            arguments = listOf(uid, pageAnchor),
            convertTo = DisplayIndexJoinFullTextEntity::from,
        ).firstOrNull()
    }

    /**
     * Pages through visible entries in DisplayIndex rowid order. For example, limit 20 and offset
     * 40 return rows 41 to 60.
     */
    suspend fun getEntities(
        limit: Int,
        offset: Int,
    ): List<DisplayIndexJoinFullTextEntity> {
        val sql = """
            SELECT *
            FROM DisplayIndex AS D
            LEFT JOIN FullText AS F ON D.UID = F.UID
            WHERE Visible = '1'
            ORDER BY D.rowid
            LIMIT ?
            OFFSET ?
        """.trimIndent()

        return query(
            databaseFilePath = databaseFilePath,
            sql = sql,
            arguments = listOf(limit, offset),
            convertTo = DisplayIndexJoinFullTextEntity::from,
        )
    }

    /**
     * Emits one "?" per uid, and joinToString's default ", " separator joins them, so ["a","b"]
     * becomes "?, ?". Unlike the other lookups, this one has no Visible filter.
     */
    suspend fun getEntities(uidList: List<String>): List<DisplayIndexJoinFullTextEntity> {
        val sql = """
            SELECT *
            FROM DisplayIndex AS D
            LEFT JOIN FullText AS F USING(UID)
            WHERE D.UID IN(
                ${uidList.joinToString { "?" }}
            )
        """.trimIndent()

        return query(
            databaseFilePath = databaseFilePath,
            sql = sql,
            arguments = uidList,
            convertTo = DisplayIndexJoinFullTextEntity::from,
        )
    }

    suspend fun getEntitiesByMiddleCategory(
        middleCategory: String?,
        limit: Int,
        offset: Int,
    ): List<DisplayIndexJoinFullTextEntity> {
        // Joins on LineNumber rather than UID. The F.FullText != '' test also rejects rows where
        // the LEFT JOIN found no match, because NULL != '' is not true.
        val sql = """
            SELECT *
            FROM DisplayIndex AS D
            LEFT JOIN FullText AS F ON D.LineNumber = F.LineNumber
            WHERE
                D.Prefix != '' AND
                F.FullText != ''
                ${if (middleCategory != null) "AND D.MidCategory = ?" else ""}
            ORDER BY D.rowid
            LIMIT ?
            OFFSET ?
        """.trimIndent()

        // Dropping a null middleCategory removes its argument exactly when its placeholder is left
        // out. For example, null gives [limit, offset].
        val bindingArguments = listOf(middleCategory, limit, offset).filterNotNull()

        return query(
            databaseFilePath = databaseFilePath,
            sql = sql,
            arguments = bindingArguments,
            convertTo = DisplayIndexJoinFullTextEntity::from,
        )
    }

    /**
     * The word is wrapped in % to find a substring anywhere in Kanji, and any % or _ inside the
     * word also act as wildcards. Results are ordered by LineNumber and are not filtered on
     * Visible.
     */
    suspend fun getEntitiesByKanji(
        word: String,
        limit: Int,
        offset: Int,
    ): List<DisplayIndexJoinFullTextEntity> {
        val sql = """
            SELECT *
            FROM DisplayIndex AS D
            INNER JOIN FullText AS F ON D.UID = F.UID
            WHERE D.Kanji LIKE ?
            ORDER BY D.LineNumber
            LIMIT ?
            OFFSET ?
        """.trimIndent()

        return query(
            databaseFilePath = databaseFilePath,
            sql = sql,
            arguments = listOf("%$word%", limit, offset),
            convertTo = DisplayIndexJoinFullTextEntity::from,
        )
    }

    suspend fun getEntities(
        kanji: String?,
        kana: String?,
        bigCategory: String?,
        middleCategory: String?,
        isPartialMatch: Boolean,
        limit: Int,
        offset: Int,
    ): List<DisplayIndexJoinFullTextEntity> {
        // Each condition string and its arguments are appended together, so placeholders and
        // values stay in the same order.
        val conditions = mutableListOf<String>()
        val bindingArguments = mutableListOf<Any>()

        // The text filter applies only when both kanji and kana are given; if either one is null,
        // the other is ignored too.
        if (kanji != null && kana != null) {
            conditions.add("(D.Kanji LIKE ? OR D.Kana LIKE ?)")

            // Partial match looks for the text anywhere in the column, and otherwise only at its
            // start. For example, kanji "山" becomes "%山%" or "山%".
            if (isPartialMatch) {
                bindingArguments.addAll(listOf("%$kanji%", "%$kana%"))
            } else {
                bindingArguments.addAll(listOf("$kanji%", "$kana%"))
            }
        }

        if (bigCategory != null) {
            conditions.add("D.BigCategory = ?")
            bindingArguments.add(bigCategory)
        }

        if (middleCategory != null) {
            conditions.add("D.MidCategory = ?")
            bindingArguments.add(middleCategory)
        }

        // With no conditions the WHERE clause disappears and every DisplayIndex row is paged. Any
        // conditions are joined with AND.
        val sql = """
            SELECT * FROM DisplayIndex AS D
            LEFT JOIN FullText AS F ON D.UID = F.UID AND D.PageAnchor = F.PageAnchor
            ${if (conditions.isNotEmpty()) ("WHERE\n" + conditions.joinToString(" AND\n")) else ""}
            ORDER BY D.rowid
            LIMIT ?
            OFFSET ?
        """.trimIndent()

        // These are added last because LIMIT ? and OFFSET ? follow every WHERE placeholder in the
        // SQL.
        bindingArguments.add(limit)
        bindingArguments.add(offset)

        return query(
            databaseFilePath = databaseFilePath,
            sql = sql,
            arguments = bindingArguments,
            convertTo = DisplayIndexJoinFullTextEntity::from,
        )
    }

    /**
     * The raw query is matched against Kanji, and its Transliterators.hiraganaToKatakana form
     * against Kana. A row matching either is returned, without a Visible filter.
     */
    suspend fun getEntities(
        query: String,
        limit: Int,
        offset: Int,
    ): List<DisplayIndexJoinFullTextEntity> {
        val sql = """
            SELECT *
            FROM DisplayIndex AS D
            LEFT JOIN FullText AS F ON
                D.UID = F.UID AND
                D.PageAnchor = F.PageAnchor
            WHERE
                D.Kanji LIKE ? OR
                D.Kana LIKE ?
            ORDER BY D.rowid
            LIMIT ?
            OFFSET ?
        """.trimIndent()

        return query(
            databaseFilePath = databaseFilePath,
            sql = sql,
            arguments = listOf(
                "%$query%",
                "%${Transliterators.hiraganaToKatakana.transliterate(query)}%",
                limit,
                offset,
            ),
            convertTo = DisplayIndexJoinFullTextEntity::from,
        )
    }

    /**
     * Each word must match Kanji or Kana, since the word clauses are joined with AND. Rank DESC is
     * used only when the caller reports that the column exists, with rowid breaking ties.
     */
    suspend fun getEntities(
        words: List<String>,
        limit: Int,
        offset: Int,
        hasDisplayIndexTableRankColumn: Boolean,
    ): List<DisplayIndexJoinFullTextEntity> {
        val sql = """
            SELECT *
            FROM DisplayIndex AS D
            INNER JOIN FullText AS F ON D.UID = F.UID
            WHERE
                ${
                    words.joinToString(" AND\n") {
                        "(D.Kanji LIKE ? OR D.kana LIKE ?)"
                    }
                }
            ORDER BY
                ${if (hasDisplayIndexTableRankColumn) "D.Rank DESC," else ""}
                D.rowid
            LIMIT ?
            OFFSET ?
        """.trimIndent()

        // Each word contributes its two arguments in the same order as its "(D.Kanji LIKE ? OR
        // D.kana LIKE ?)" clause, so two words give four arguments before limit and offset.
        val bindingArguments = mutableListOf<Any>()
        for (word in words) {
            val args = arrayOf(
                "%$word%",
                "%${Transliterators.hiraganaToKatakana.transliterate(word)}%",
            )
            bindingArguments.addAll(args)
        }
        bindingArguments.add(limit)
        bindingArguments.add(offset)

        return query(
            databaseFilePath = databaseFilePath,
            sql = sql,
            arguments = bindingArguments,
            convertTo = DisplayIndexJoinFullTextEntity::from,
        )
    }
}
