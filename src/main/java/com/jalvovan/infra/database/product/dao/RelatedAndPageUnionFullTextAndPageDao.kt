/*
 * Searches the product database for a keyword pair by merging two result sets with UNION. The
 * first set is Related rows whose Words contain the kanji or kana text, joined to Page by Nombre
 * and tagged 'I'. The second is FullText rows whose Words satisfy an FTS MATCH expression, joined
 * to Page by Page and tagged 'F'. The caller pages through the merged rows with limit and offset,
 * and each row becomes a RelatedAndPageUnionFullTextAndPageEntity.
 */
package com.jalvovan.infra.database.product.dao

import android.content.Context
import com.jalvovan.infra.database.product.entity.RelatedAndPageUnionFullTextAndPageEntity
import com.jalvovan.infra.database.utility.SqlExecutable
import com.jalvovan.infra.database.utility.query
import com.jalvovan.infra.utility.StringConverter

/**
 * 商品 DB `Related`, `Page`, `FullText` 結合検索用DAO。
 */
class RelatedAndPageUnionFullTextAndPageDao(override val context: Context, private val databaseFilePath: String)
        : SqlExecutable {
    companion object {
        /**
         * Names the three tables the search query reads.
         */
        val requiredTableNames = listOf(RelatedDao.TABLE_NAME, PageDao.TABLE_NAME, "FullText")
    }

    suspend fun getEntities(kanji: String, kana: String, limit: Int, offset: Int)
            : List<RelatedAndPageUnionFullTextAndPageEntity> {
        val sql = """
            SELECT
                'I' AS Type,
                P.Page AS Page,
                P.Page AS Sort1,
                P.Nombre AS Nombre,
                P.Title AS Title,
                R.Words AS Sentence
            FROM
                ${RelatedDao.TABLE_NAME} R,
                ${PageDao.TABLE_NAME} P
            WHERE
                R.Nombre = P.Nombre AND
                (R.Words LIKE ? OR R.Words LIKE ?)
            UNION
            SELECT
                'F' AS Type,
                CAST(F.Page AS INTEGER) AS Page,
                F.Page AS Sort2,
                P.Nombre AS Nombre,
                P.Title AS Title,
                F.Sentence AS Sentence
            FROM
                FullText F,
                ${PageDao.TABLE_NAME} P
            WHERE
                F.Page = P.Page AND
                F.Words MATCH ?
            ORDER BY Sort1, Sort2
            LIMIT ?
            OFFSET ?
        """.trimIndent()
        // MATCH terms come from the kanji, the kana and a full-width form of the kanji; each is
        // escaped and empty ones are dropped, so an empty kana adds no term.
        val escapedKeywords = listOf(kanji, kana, StringConverter.convertHalfWidthAlphanumericToFullWidth(kanji))
                .map { StringConverter.escapeFtsSpecialCharacters(it) }
                .filter { it.isNotEmpty() }
        // Bind order follows the placeholders: two LIKE patterns, the MATCH text joined with OR,
        // then limit and offset; an empty keyword stays an empty pattern, which matches only empty
        // Words rather than every row as %% would.
        val bindParameters = listOf(
                if (kanji.isEmpty()) kanji else "%$kanji%",
                if (kana.isEmpty()) kana else "%$kana%",
                escapedKeywords.joinToString(" OR "), limit, offset)

        return query(databaseFilePath, sql, bindParameters) { resultSet ->
            RelatedAndPageUnionFullTextAndPageEntity.from(resultSet)
        }
    }
}
