/*
 * Searches FTSKikaku rows limited to a set of receipt processing codes, optionally narrowed by
 * name or kana, and attaches FullText, DisplayIndex and BigOrder columns. Conditions and bound
 * values are built in matching order and joined with AND. Limit and offset go last to match the
 * trailing placeholders.
 */
package com.jalvovan.infra.database.product.dao

import android.content.Context
import com.jalvovan.domain.data.ReceiptElectronicProcessingCode
import com.jalvovan.infra.database.product.entity.FtsKikakuJoinFullTextJoinDisplayIndexJoinBigOrderEntity
import com.jalvovan.infra.database.utility.SqlExecutable
import com.jalvovan.infra.database.utility.query
import com.jalvovan.infra.utility.StringConverter

class FtsKikakuJoinFullTextJoinDisplayIndexJoinBigOrderDao(
    override val context: Context,
    private val databaseFilePath: String,
) : SqlExecutable {
    companion object {
        val requiredTableNames = listOf(
            FtsKikakuDao.TABLE_NAME,
            "FullText",
            "DisplayIndex",
            "BigOrder",
        )
    }

    suspend fun getEntities(
        receiptElectronicProcessingCodes: List<ReceiptElectronicProcessingCode>,
        kanji: String?,
        kana: String?,
        isPartialMatch: Boolean,
        limit: Int,
        offset: Int,
        isIncremental: Boolean,
    ): List<FtsKikakuJoinFullTextJoinDisplayIndexJoinBigOrderEntity> {
        // An empty code list returns no rows without running a query.
        if (receiptElectronicProcessingCodes.isEmpty()) return emptyList()

        val conditions = mutableListOf<String>()
        val conditionValues = mutableListOf<Any>()

        // Builds one placeholder per code, in list order; three codes give IN (?, ?, ?), bound to
        // their value fields.
        val rCodePlaceholders = receiptElectronicProcessingCodes.joinToString(", ") { "?" }
        conditions.add("FTS.rCode IN ($rCodePlaceholders)")
        conditionValues.addAll(receiptElectronicProcessingCodes.map { it.value })

        // The text filter applies only when both kanji and kana are non-null; otherwise only the
        // code filter restricts rows. Incremental mode uses an FTS prefix query on Words and
        // ignores isPartialMatch.
        if (kanji != null && kana != null) {
            if (isIncremental) {
                val escapedKanji = StringConverter.escapeFtsSpecialCharacters(kanji)
                val escapedKana = StringConverter.escapeFtsSpecialCharacters(kana)
                conditions.add("FTS.Words MATCH ? AND (FTS.KikakuName LIKE ? OR FTS.KikakuKana LIKE ?)")
                conditionValues.addAll(listOf(
                    "'$escapedKanji* OR $escapedKana*'",
                    "$kanji%",
                    "$kana%",
                ))
            } else {
                conditions.add("(FTS.KikakuName LIKE ? OR FTS.KikakuKana LIKE ?)")
                conditionValues.addAll(when (isPartialMatch) {
                    true -> listOf("%$kanji%", "%$kana%")
                    false -> listOf("$kanji%", "$kana%")
                })
            }
        }

        // The WHERE tests only FTS columns, so rows without a FullText or DisplayIndex match stay
        // in the result with null joined columns.
        val sql = """
            SELECT *
            FROM ${FtsKikakuDao.TABLE_NAME} AS FTS
            LEFT JOIN FullText AS F ON FTS.UID = F.UID
            LEFT JOIN DisplayIndex AS D ON F.LineNumber = D.LineNumber
            LEFT JOIN BigOrder AS B ON D.BigCategory = B.Big
            WHERE
                ${conditions.joinToString(" AND\n")}
            ORDER BY D.LineNumber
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
            FtsKikakuJoinFullTextJoinDisplayIndexJoinBigOrderEntity::from,
        )
    }
}
