/*
 * Looks up rows of the DisplayIndex table in a SQLite file and maps each row to a
 * DisplayIndexEntity. Every method builds a SQL string, passes it with its bound arguments to the
 * shared query helper from SqlExecutable, and maps each row through DisplayIndexEntity.from.
 * Single-row lookups add LIMIT 1 and take firstOrNull, so a missing row gives null rather than an
 * error. List lookups page with LIMIT and OFFSET, or return a fixed-size window of rows around a
 * line number. Some methods take flags that decide whether the Visible, PageAnchor or Rank
 * conditions appear in the SQL at all.
 */
package com.jalvovan.infra.database.product.dao

import android.content.Context
import com.jalvovan.infra.database.product.entity.DisplayIndexEntity
import com.jalvovan.infra.database.utility.SqlExecutable
import com.jalvovan.infra.database.utility.query
import com.jalvovan.infra.utility.StringConverter
import com.jalvovan.infra.utility.Transliterators

/**
 * Holds no state beyond the context and the path of the database file, and that path is passed to
 * every query.
 */
class DisplayIndexDao(override val context: Context, private val databaseFilePath: String) : SqlExecutable {
    companion object {
        /**
         * Interpolated into every SQL string, so it must match the table name in the database
         * file.
         */
        const val TABLE_NAME = "DisplayIndex"
    }

    /**
     * The line number is bound as a parameter. When no row matches, the result list is empty and
     * firstOrNull returns null.
     */
    suspend fun getEntity(lineNumber: Int): DisplayIndexEntity? {
        val sql = "SELECT * FROM $TABLE_NAME WHERE LineNumber = ? LIMIT 1"
    
        return query(databaseFilePath, sql, listOf(lineNumber), DisplayIndexEntity.Companion::from)
            .firstOrNull()
    }

    suspend fun getEntity(uid: String): DisplayIndexEntity? {
        val sql = "SELECT * FROM $TABLE_NAME WHERE UID = ? LIMIT 1"
        
        return query(databaseFilePath, sql, listOf(uid), DisplayIndexEntity.Companion::from)
            .firstOrNull()
    }

    suspend fun getEntityForVisible(uid: String): DisplayIndexEntity? {
        // Visible is compared with the text '1', as PageAnchor is with '0' in the methods below.
        val sql = "SELECT * FROM $TABLE_NAME WHERE Visible = '1' AND UID = ? LIMIT 1"

        return query(databaseFilePath, sql, listOf(uid), DisplayIndexEntity.Companion::from)
            .firstOrNull()
    }

    suspend fun getEntityForPageAnchorZero(uid: String): DisplayIndexEntity? {
        val sql = "SELECT * FROM $TABLE_NAME WHERE PageAnchor = '0' AND UID = ? LIMIT 1"
    
        return query(databaseFilePath, sql, listOf(uid), DisplayIndexEntity.Companion::from)
            .firstOrNull()
    }

    suspend fun getEntityForVisibleAndPageAnchorZero(uid: String): DisplayIndexEntity? {
        val sql = "SELECT * FROM $TABLE_NAME WHERE UID = ? AND Visible = '1' AND PageAnchor = '0' LIMIT 1"
    
        return query(databaseFilePath, sql, listOf(uid), DisplayIndexEntity.Companion::from)
            .firstOrNull()
    }

    suspend fun getEntity(uid: String, pageAnchor: String): DisplayIndexEntity? {
        val sql = "SELECT * FROM $TABLE_NAME WHERE Visible = '1' AND UID = ? AND PageAnchor = ? LIMIT 1"
    
        return query(databaseFilePath, sql, listOf(uid, pageAnchor), DisplayIndexEntity.Companion::from)
            .firstOrNull()
    }

    /**
     * A false flag drops that column's condition from the SQL. With both flags false, only UID is
     * matched.
     */
    suspend fun getEntity(uid: String, hasPageAnchorColumn: Boolean, hasVisibleColumn: Boolean): DisplayIndexEntity? {
        val sql = """
            SELECT *
            FROM $TABLE_NAME
            WHERE
                UID = ?
                ${if (hasPageAnchorColumn) "AND PageAnchor = '0'" else ""}
                ${if (hasVisibleColumn) "AND Visible = '1'" else ""}
            LIMIT 1
        """.trimIndent()
        
        return query(databaseFilePath, sql, listOf(uid), DisplayIndexEntity.Companion::from)
            .firstOrNull()
    }

    /**
     * Finds the nearest neighbouring row other than uid. When isNext is true, the condition is
     * LineNumber > lineNumber with ascending order; otherwise it is LineNumber < lineNumber with
     * descending order. In both cases LIMIT 1 keeps the closest row. Rows with an empty Kanji are
     * skipped.
     */
    suspend fun getEntity(uid: String, lineNumber: Int, hasPageAnchorColumn: Boolean, hasVisibleColumn: Boolean, isNext: Boolean): DisplayIndexEntity? {
        val sql = """
            SELECT *
            FROM $TABLE_NAME
            WHERE
                Kanji != '' AND
                UID != ? AND
                ${if (isNext) "LineNumber > ?" else "LineNumber < ?"}
                ${if (hasPageAnchorColumn) "AND PageAnchor = '0'" else ""}
                ${if (hasVisibleColumn) "AND Visible = '1'" else ""}
                ${if (isNext) "ORDER BY LineNumber" else "ORDER BY LineNumber DESC"}
            LIMIT 1
        """.trimIndent()
        
        // The argument order must match the placeholders: uid first, then lineNumber.
        return query(databaseFilePath, sql, listOf(uid, lineNumber), DisplayIndexEntity.Companion::from)
            .firstOrNull()
    }

    /**
     * Builds one placeholder per list element and compares them with LineNumber. For a list of
     * three, the clause reads IN (?, ?, ?).
     */
    suspend fun getEntities(uidList: List<String>): List<DisplayIndexEntity> {
        return query(
            databaseFilePath, 
            "SELECT * FROM $TABLE_NAME WHERE LineNumber IN (${uidList.joinToString(", ") { "?" }}) ORDER BY rowid",
            uidList,
            DisplayIndexEntity.Companion::from
        )
    }

    /**
     * The word is converted to katakana and wrapped in % for a substring match on Kana. Limit is
     * bound before offset because LIMIT precedes OFFSET in the SQL, even though the parameters
     * arrive as offset, limit.
     */
    suspend fun getEntities(word: String, offset: Int, limit: Int): List<DisplayIndexEntity> {
        return query(
            databaseFilePath, 
            "SELECT * FROM $TABLE_NAME WHERE Kana LIKE ? AND Print IS NOT NULL ORDER BY rowid LIMIT ? OFFSET ?",
            listOf("%${StringConverter.convertKanaToKatakana(word)}%", limit, offset),
            DisplayIndexEntity.Companion::from
        )
    }

    /**
     * Matches the same as the method above, but only within rows whose Mark equals mark.
     */
    suspend fun getEntities(word: String, mark: String, offset: Int, limit: Int): List<DisplayIndexEntity> {
        return query(
            databaseFilePath, 
            "SELECT * FROM $TABLE_NAME WHERE Mark = ? AND Kana LIKE ? AND Print IS NOT NULL ORDER BY rowid LIMIT ? OFFSET ?",
            listOf(mark, "%${StringConverter.convertKanaToKatakana(word)}%", limit, offset),
            DisplayIndexEntity.Companion::from
        )
    }

    /**
     * Each word adds a clause with two placeholders, and all clauses must match. For the words
     * ["a", "b"], the SQL holds four word placeholders plus LIMIT and OFFSET, so six arguments are
     * bound.
     */
    suspend fun getEntities(words: List<String>, limit: Int, offset: Int): List<DisplayIndexEntity> {
        val sql = """
            SELECT *
            FROM $TABLE_NAME
            WHERE
                ${words.joinToString(" AND\n") { "(Kanji LIKE ? OR kana LIKE ?)" }}
            ORDER BY rowid
            LIMIT ?
            OFFSET ?
        """.trimIndent()

        return query(databaseFilePath, sql, 
            words.flatMap { listOf("%$it%", "%${Transliterators.hiraganaToKatakana.transliterate(it)}%") } +
            listOf(limit, offset), DisplayIndexEntity.Companion::from)
    }

    /**
     * Returns up to 25 rows that come strictly before lineNumber, nearest first. isToc chooses
     * rows whose UID contains TOC in any case, or rows whose UID does not. Paired with
     * getEntitiesOrMoreLineNumber, it gives a window around one line.
     */
    suspend fun getEntitiesLessThanLineNumber(lineNumber: Int, isToc: Boolean, hasPageAnchorColumn: Boolean, hasVisibleColumn: Boolean): List<DisplayIndexEntity> {
        return query(
            databaseFilePath,
            """
            SELECT *
            FROM $TABLE_NAME
            WHERE
                Kanji != '' AND
                LineNumber < ? AND
                ${if (isToc) "upper(UID) LIKE '%TOC%' AND" else "upper(UID) NOT LIKE '%TOC%' AND"}
                ${
                    when {
                        hasPageAnchorColumn && hasVisibleColumn -> "Visible = '1' AND PageAnchor = '0'"
                        hasPageAnchorColumn -> "PageAnchor = '0'"
                        hasVisibleColumn -> "Visible = '1'"
                        else -> ""
                    }
                }
            ORDER BY LineNumber DESC
            LIMIT 25
            """.trimIndent(),
            listOf(lineNumber),
            DisplayIndexEntity.Companion::from
        )
    }

    /**
     * Returns up to 26 rows starting at lineNumber itself, in ascending order. The row at
     * lineNumber, when it matches, is the first entry.
     */
    suspend fun getEntitiesOrMoreLineNumber(lineNumber: Int, isToc: Boolean, hasPageAnchorColumn: Boolean, hasVisibleColumn: Boolean): List<DisplayIndexEntity> {
        return query(
            databaseFilePath,
            """
            SELECT *
            FROM $TABLE_NAME
            WHERE
                Kanji != '' AND
                ? <= LineNumber AND
                ${if (isToc) "upper(UID) LIKE '%TOC%' AND" else "upper(UID) NOT LIKE '%TOC%' AND"}
                ${
                    when {
                        hasPageAnchorColumn && hasVisibleColumn -> "Visible = '1' AND PageAnchor = '0'"
                        hasPageAnchorColumn -> "PageAnchor = '0'"
                        hasVisibleColumn -> "Visible = '1'"
                        else -> ""
                    }
                }
            ORDER BY LineNumber
            LIMIT 26
            """.trimIndent(),
            listOf(lineNumber),
            DisplayIndexEntity.Companion::from
        )
    }

    /**
     * Lists the distinct non-empty mid categories under one big category. Each row is read by the
     * lowercase key "midcategory", and null values are filtered out afterwards.
     */
    suspend fun getMiddleCategories(bigCategory: String): List<String> {
        return query(
            databaseFilePath,
            "SELECT DISTINCT MidCategory FROM $TABLE_NAME WHERE BigCategory = ? AND MidCategory != '' ORDER BY rowid",
            listOf(bigCategory)
        ) { it["midcategory"] as String? }.filterNotNull()
    }

    /**
     * Works like the word search without the rank flag, but uses the alias D. When hasRankColumn
     * is true, rows are sorted by Rank descending first, with rowid breaking ties. Otherwise they
     * are sorted by rowid alone.
     */
    suspend fun getEntities(words: List<String>, limit: Int, offset: Int, hasRankColumn: Boolean): List<DisplayIndexEntity> {
        val sql = """
            SELECT *
            FROM $TABLE_NAME AS D
            WHERE
                ${words.joinToString(" AND\n") { "(D.Kanji LIKE ? OR D.kana LIKE ?)" }}
            ORDER BY
                ${if (hasRankColumn) "D.Rank DESC," else ""}
                D.rowid
            LIMIT ?
            OFFSET ?
        """.trimIndent()

        return query(databaseFilePath, sql, 
            words.flatMap { listOf("%$it%", "%${Transliterators.hiraganaToKatakana.transliterate(it)}%") } +
            listOf(limit, offset), DisplayIndexEntity.Companion::from)
    }
}
