/*
 * Runs a paged search that UNIONs two arms: Page joined to Related where Related.Words contains
 * every search word, and Page joined to FullText where Words matches a full-text query built from
 * the same words. Each row carries a Type tag naming its arm, and the result is sorted by Page
 * before limit and offset apply.
 */
package com.jalvovan.infra.database.product.dao

import android.content.Context
import com.jalvovan.infra.database.product.entity.PageAndRelatedUnionFullTextAndPageEntity
import com.jalvovan.infra.database.utility.SqlExecutable
import com.jalvovan.infra.database.utility.query
import com.jalvovan.infra.utility.StringConverter
import com.jalvovan.infra.utility.Transliterators

class PageAndRelatedUnionFullTextAndPageDao(override val context: Context, private val databaseFilePath: String) : SqlExecutable {
    suspend fun getEntities(words: List<String>, limit: Int, offset: Int): List<PageAndRelatedUnionFullTextAndPageEntity> {
        // Bindings follow the ? order: two LIKE patterns per word (as given and
        // hiragana-to-katakana), then one match string of escaped non-empty words each wrapped in
        // % and space-joined, then limit and offset; words [x, y] bind four patterns, match
        // string, limit, offset.
        return query(
            databaseFilePath,
            """
            SELECT
                P.Page AS Page,
                P.Nombre AS Nombre,
                P.Title AS Title,
                R.Words AS Sentence,
                'Related' AS Type
            FROM
                Page P,
                Related R
            WHERE
                P.Nombre = R.Nombre
                ${words.joinToString("\n                ") { "AND (R.Words LIKE ? OR R.Words LIKE ?)" }}

            UNION

            SELECT
                P.Page AS Page,
                P.Nombre AS Nombre,
                P.Title AS Title,
                F.Sentence AS Sentence,
                'FullText' AS Type
            FROM
                FullText F,
                Page P
            WHERE
                F.Page = P.Page AND
                F.Words MATCH ?

            ORDER BY Page
            LIMIT ?
            OFFSET ?
        """.trimIndent(),
            (words.flatMap { listOf("%$it%", "%${Transliterators.hiraganaToKatakana.transliterate(it)}%") } + listOf(
                words.map { StringConverter.escapeFtsSpecialCharacters(it) }.filter { it.isNotEmpty() }.joinToString(" ") { "%$it%" },
                limit,
                offset
            )),
            PageAndRelatedUnionFullTextAndPageEntity.Companion::from
        )
    }

    companion object {
        val requiredTableNames = listOf("Page", "Related", "FullText")
    }
}
