/*
 * Searches FullText sentences matching words taken from a free-text input and joins each hit to
 * its Page row. It returns at most 25 rows of page, Nombre, Title and sentence, ordered by page.
 * The input is split into words and escaped. Each word is sent as three alternatives: as given, in
 * katakana and in full-width alphanumerics.
 */
package com.jalvovan.infra.database.product.dao

import android.content.Context
import com.jalvovan.infra.database.product.entity.FullTextAndPageEntity
import com.jalvovan.infra.database.utility.SqlExecutable
import com.jalvovan.infra.database.utility.query
import com.jalvovan.infra.utility.StringConverter

class FullTextAndPageDao(
    override val context: Context,
    private val databaseFilePath: String,
) : SqlExecutable {

    companion object {
        /**
         * 利用するテーブル名の配列
         */
        val requiredTableNames = listOf(
            "FullText",
            "Page",
        )
    }

    suspend fun getEntities(
        word: String,
    ): List<FullTextAndPageEntity> {
        // Escaping runs before the empty check, so a word that is empty after escaping is dropped.
        val tokens = StringConverter.convertStringToWords(word).map {
            StringConverter.escapeFtsSpecialCharacters(it)
        }.filter { it.isNotEmpty() }

        val sql = """
            SELECT
                F.Page,
                P.Nombre,
                P.Title,
                F.Sentence
            FROM
                FullText F,
                Page P
            WHERE
                F.Page = P.Page AND
                F.Words MATCH ?
            ORDER BY P.Page
            LIMIT 25
        """.trimIndent()

        // The MATCH argument joins tokens with spaces, and each token becomes "tok OR
        // katakana(tok) OR fullwidth(tok)".
        val result =
            this.query(
                databaseFilePath = databaseFilePath,
                sql = sql,
                arguments = listOf(tokens.joinToString(" ") {
                    "$it" + " OR " + "${StringConverter.convertKanaToKatakana(it)}" + " OR " + "${
                        StringConverter.convertHalfWidthAlphanumericToFullWidth(
                            it
                        )
                    }"
                }),
                convertTo = FullTextAndPageEntity.Companion::from,
            )
        return result
    }
}
