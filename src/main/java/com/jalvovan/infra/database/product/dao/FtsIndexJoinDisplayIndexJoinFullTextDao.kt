/*
 * Pages prefix matches from FTSIndex and adds each one's DisplayIndex record and optional full
 * text. The subquery applies MATCH, LIKE, LIMIT and OFFSET to FTSIndex rows before any join, so
 * paging counts index rows rather than joined results.
 */
package com.jalvovan.infra.database.product.dao

import android.content.Context
import com.jalvovan.infra.database.product.entity.FtsIndexJoinDisplayIndexJoinFullTextEntity
import com.jalvovan.infra.database.utility.SqlExecutable
import com.jalvovan.infra.database.utility.query
import com.jalvovan.infra.utility.StringConverter

class FtsIndexJoinDisplayIndexJoinFullTextDao(
    override val context: Context,
    private val databaseFilePath: String,
) : SqlExecutable {
    companion object {
        /**
         * Names the three tables the SQL below reads.
         */
        val requiredTableNames = listOf(
            FtsIndexDao.TABLE_NAME,
            "DisplayIndex",
            "FullText",
        )
    }

    suspend fun getEntities(
        query: String,
        limit: Int,
        offset: Int,
    ): List<FtsIndexJoinDisplayIndexJoinFullTextEntity> {
        // The INNER JOIN drops paged rows whose UID has no DisplayIndex entry, so a page can hold
        // fewer than limit rows. The LEFT JOIN keeps rows that lack FullText, leaving their
        // FullText column null.
        val sql = """
            SELECT
                FTS.UID,
                FTS.Word,
                FTS.Search,
                D.LineNumber,
                D.Title,
                D.Kanji,
                D.Kana,
                D.Parent,
                D.PageAnchor,
                D.Visible,
                D.BigCategory,
                D.MidCategory,
                D.Mark,
                D.Print,
                D.Prefix,
                D.Preview,
                D.Rank,
                D.Type,
                D.ShouhinFlag,
                D.Oyako_Flag,
                F.FullText
            FROM (
                SELECT
                    UID,
                    Word,
                    Search
                FROM ${FtsIndexDao.TABLE_NAME}
                WHERE
                    Word MATCH ? AND
                    Word LIKE ? AND
                    UID IS NOT NULL
                ORDER BY rowid
                LIMIT ?
                OFFSET ?
            ) AS FTS
            INNER JOIN DisplayIndex AS D ON
                FTS.UID = D.UID
            LEFT JOIN FullText AS F ON
                FTS.UID = F.UID
        """.trimIndent()
        // For query ab with nothing to escape, this binds ab* to MATCH and ab% to LIKE. With limit
        // 20 and offset 40, the subquery keeps the 41st to 60th matching rows by rowid.
        val parameters = listOf<Any>(
            "${StringConverter.escapeFtsSpecialCharacters(query)}*",
            "$query%",
            limit,
            offset,
        )
        return query(
            databaseFilePath,
            sql,
            parameters,
            FtsIndexJoinDisplayIndexJoinFullTextEntity::from,
        )
    }
}
