/*
 * Searches FTSIndex rows joined to DisplayIndex, FullText and BigOrder, filtering by kanji or kana
 * text and optional categories and ordering by BigOrder.Num, then by line number. getEntities
 * collects WHERE fragments and their bound values in two parallel lists and joins the fragments
 * with AND. It appends limit and offset last so the values line up with the placeholders.
 */
package com.jalvovan.infra.database.product.dao

import android.content.Context
import com.jalvovan.infra.database.product.entity.FtsIndexJoinDisplayIndexJoinFullTextJoinBigOrderEntity
import com.jalvovan.infra.database.utility.SqlExecutable
import com.jalvovan.infra.database.utility.query
import com.jalvovan.infra.utility.StringConverter

class FtsIndexJoinDisplayIndexJoinFullTextJoinBigOrderDao(
    override val context: Context,
    private val databaseFilePath: String,
) : SqlExecutable {
    companion object {
        val requiredTableNames = listOf(
            FtsIndexDao.TABLE_NAME,
            "DisplayIndex",
            "FullText",
            "BigOrder",
        )
    }

    suspend fun getEntities(
        isIncremental: Boolean,
        kanji: String,
        kana: String,
        isPartialMatch: Boolean,
        bigCategory: String?,
        middleCategory: String?,
        limit: Int,
        offset: Int,
    ): List<FtsIndexJoinDisplayIndexJoinFullTextJoinBigOrderEntity> {
        val conditions = mutableListOf<String>()
        val conditionValues = mutableListOf<Any>()

        // Incremental mode pairs an FTS prefix query for kanji or kana on Words with LIKE prefix
        // checks, and it ignores isPartialMatch.
        if (isIncremental) {
            val escapedKanji = StringConverter.escapeFtsSpecialCharacters(kanji)
            val escapedKana = StringConverter.escapeFtsSpecialCharacters(kana)
            conditions.add("FTS.Words MATCH ? AND (D.Kanji LIKE ? OR D.Kana LIKE ?)")
            conditionValues.addAll(listOf(
                "'$escapedKanji* OR $escapedKana*'",
                "$kanji%",
                "$kana%",
            ))
        } else {
            conditions.add("(D.Kanji LIKE ? OR D.Kana LIKE ?)")
            conditionValues.addAll(when (isPartialMatch) {
                true -> listOf("%$kanji%", "%$kana%")
                false -> listOf("$kanji%", "$kana%")
            })
        }

        // A null category adds no filter. For example, partial mode with kanji ab, kana cd,
        // bigCategory X and no middle category binds %ab%, %cd% and X, followed by limit and
        // offset.
        bigCategory?.let {
            conditions.add("D.BigCategory = ?")
            conditionValues.add(it)
        }

        middleCategory?.let {
            conditions.add("D.MidCategory = ?")
            conditionValues.add(it)
        }

        // Every branch tests D columns, so FTS rows with no DisplayIndex match fail the WHERE
        // despite the LEFT JOIN.
        val sql = """
            SELECT * FROM ${FtsIndexDao.TABLE_NAME} AS FTS
            LEFT JOIN DisplayIndex AS D ON FTS.LineNumber = D.LineNumber
            LEFT JOIN FullText AS F ON D.UID = F.UID
            LEFT JOIN BigOrder AS B ON D.BigCategory = B.Big
            WHERE
                ${conditions.joinToString(" AND\n")}
            ORDER BY
                B.Num,
                D.LineNumber
            LIMIT ?
            OFFSET ?
        """.trimIndent()
        conditionValues.addAll(listOf(
            limit,
            offset,
        ))

        return query(
            databaseFilePath,
            sql,
            conditionValues,
            FtsIndexJoinDisplayIndexJoinFullTextJoinBigOrderEntity::from,
        )
    }
}
