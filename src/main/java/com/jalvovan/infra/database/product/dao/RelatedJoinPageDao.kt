/*
 * Finds up to 25 Related rows whose Words contain a search word, either as typed or in its
 * katakana form, and returns them with their Page details, ordered by page. The LEFT JOIN keeps
 * Related rows that have no matching Nombre in Page; their Page, Nombre and Title come back as
 * NULL and sort first.
 */
package com.jalvovan.infra.database.product.dao

import android.content.Context
import com.jalvovan.infra.database.product.entity.RelatedJoinPageEntity
import com.jalvovan.infra.database.utility.SqlExecutable
import com.jalvovan.infra.database.utility.query
import com.jalvovan.infra.utility.StringConverter

/**
 * 商品 DB `Related`、`Page` 結合検索用DAO。
 */
class RelatedJoinPageDao(override val context: Context, private val databaseFilePath: String): SqlExecutable {
    companion object {
        val requiredTableNames = listOf(RelatedDao.TABLE_NAME, PageDao.TABLE_NAME)
    }

    suspend fun getEntities(word: String): List<RelatedJoinPageEntity> {
        val sql = """
            SELECT
                P.Page,
                P.Nombre,
                P.Title,
                R.Words
            FROM Related AS R
            LEFT JOIN Page AS P ON R.Nombre = P.Nombre
            WHERE
                R.Words LIKE ? OR
                R.Words LIKE ?
            ORDER BY P.Page
            limit 25
        """.trimIndent()
        // The word is trimmed before both patterns are built, so " x " searches for %x% and for
        // its katakana form.
        val bindParameters = listOf(
            "%${word.trim()}%",
            "%${StringConverter.convertKanaToKatakana(word.trim())}%"
        )

        return query(databaseFilePath, sql, bindParameters) { resultSet ->
            RelatedJoinPageEntity.from(resultSet)
        }
    }
}
