/*
 * Reads FullText rows left-joined to DisplayIndex on LineNumber and maps each to a
 * FullTextJoinDisplayIndexEntity through the query helper. Two getEntities overloads page with
 * limit and offset, one by LIKE text match and one by category. Two line-number queries fetch a
 * window of rows before a line and from it onward. Each argument list must follow the placeholder
 * order in its SQL.
 */
package com.jalvovan.infra.database.product.dao

import android.content.Context

import com.jalvovan.infra.database.product.entity.FullTextJoinDisplayIndexEntity
import com.jalvovan.infra.database.utility.SqlExecutable
import com.jalvovan.infra.database.utility.query

import java.util.ArrayList

/**
 * FullText Table Dao with DisplayIndex JOIN
 */
class FullTextJoinDisplayIndexDao(override val context: Context, private val databaseFilePath: String): SqlExecutable {
    companion object {
        /**
         * Lists both tables that these joins read.
         */
        val requiredTableNames = listOf(FullTextDao.TABLE_NAME, "DisplayIndex")
    }

    // region Any

    suspend fun getEntities(
        kanji: String?,
        kana: String?,
        isPartialMatch: Boolean,
        limit: Int,
        offset: Int,
    ): List<FullTextJoinDisplayIndexEntity> {
        // The list is filled in placeholder order: the two LIKE patterns, then the limit, then the
        // offset.
        val args: ArrayList<Any?> = arrayListOf()

        if (kanji != null && kana != null) {
            // With partial match, kanji "ab" becomes "%ab%" and matches anywhere in the text;
            // without it, it becomes "ab%", a prefix match.
            val like = if (isPartialMatch) "%" else ""
            args.addAll(listOf("$like$kanji%", "$like$kana%"))
        } else {
            // If either term is null, both patterns are empty, and LIKE '' matches only rows whose
            // FullText is empty.
            args.addAll(listOf("", ""))
        }

        // These must come last because they bind to the trailing LIMIT and OFFSET placeholders.
        args.addAll(listOf(limit, offset))
        return query(
            databaseFilePath = databaseFilePath,
            sql = """
                SELECT *
                FROM FullText AS F
                LEFT JOIN DisplayIndex AS D ON F.LineNumber = D.LineNumber
                WHERE F.FullText LIKE ? OR F.FullText LIKE ?
                ORDER BY F.rowid
                LIMIT ?
                OFFSET ?
            """.trimIndent(),
            arguments = args,
            convertTo = FullTextJoinDisplayIndexEntity.Companion::from
        )
    }

    /**
     * Pages category results in DisplayIndex row order. F.UID != '' also drops rows whose UID is
     * NULL, because that comparison yields NULL.
     */
    suspend fun getEntities(
        bigCategory: String?,
        middleCategory: String?,
        limit: Int,
        offset: Int
    ): List<FullTextJoinDisplayIndexEntity> {
        // A null middleCategory drops its clause and its argument together; a null bigCategory
        // keeps its placeholder and binds NULL, which matches no row. D.BigCategory = ? discards
        // rows the LEFT JOIN left unmatched.
        return query(
            databaseFilePath = databaseFilePath,
            sql = """
            SELECT *
            FROM FullText AS F
            LEFT JOIN DisplayIndex AS D ON F.LineNumber = D.LineNumber
            WHERE
                F.UID != '' AND
                D.BigCategory = ?
                ${if (middleCategory != null) "AND D.MidCategory = ?" else ""}
            ORDER BY D.rowid
            LIMIT ?
            OFFSET ?
        """.trimIndent(),
        arguments = listOf(bigCategory) + listOfNotNull(middleCategory) + listOf(limit, offset),
        convertTo = FullTextJoinDisplayIndexEntity.Companion::from
        )
    }

    // region LineNumber Search

    suspend fun getEntitiesLessThanLineNumber(lineNumber: Int): List<FullTextJoinDisplayIndexEntity> {
        // Returns up to 25 rows below lineNumber, nearest first. For example, lineNumber 100 with
        // contiguous lines gives 99 down to 75.
        return query(
            databaseFilePath = databaseFilePath,
            sql = """
            SELECT *
            FROM FullText AS F
            LEFT JOIN DisplayIndex AS D ON F.LineNumber = D.LineNumber
            WHERE F.LineNumber < ?
            ORDER BY F.LineNumber DESC
            LIMIT 25
        """.trimIndent(),
            arguments = listOf(lineNumber),
            convertTo = FullTextJoinDisplayIndexEntity.Companion::from
        )
    }

    suspend fun getEntitiesOrMoreLineNumber(lineNumber: Int): List<FullTextJoinDisplayIndexEntity> {
        // Returns up to 26 rows in ascending order, starting at lineNumber itself. Paired with
        // getEntitiesLessThanLineNumber, this covers 25 rows before a line, the line itself and 25
        // rows after it.
        return query(
            databaseFilePath = databaseFilePath,
            sql = """
            SELECT *
            FROM FullText AS F
            LEFT JOIN DisplayIndex AS D ON F.LineNumber = D.LineNumber
            WHERE ? <= F.LineNumber
            ORDER BY F.LineNumber
            LIMIT 26
        """.trimIndent(),
            arguments = listOf(lineNumber),
            convertTo = FullTextJoinDisplayIndexEntity.Companion::from
        )
    }
}
