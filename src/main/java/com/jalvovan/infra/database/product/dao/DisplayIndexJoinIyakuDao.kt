/*
 * Pages through DisplayIndex rows by LineNumber. In adopt mode it keeps only rows joined to Iyaku
 * whose rCode is in a given list; otherwise it can keep only visible rows. An optional LIKE filter
 * on kanji and kana can be added in either mode. Conditions and bound values are gathered in two
 * lists in matching order, with limit and offset appended last for the trailing placeholders.
 * Several input combinations return an empty list before any query runs.
 */
package com.jalvovan.infra.database.product.dao

import android.content.Context

import com.jalvovan.domain.data.ReceiptElectronicProcessingCode
import com.jalvovan.infra.database.product.entity.DisplayIndexJoinIyakuEntity
import com.jalvovan.infra.database.utility.SqlExecutable
import com.jalvovan.infra.database.utility.query

class DisplayIndexJoinIyakuDao(
    override val context: Context,
    private val databaseFilePath: String,
) : SqlExecutable {

    suspend fun getEntities(
        kanji: String?,
        kana: String?,
        isPartialMatch: Boolean,
        receiptElectronicProcessingCodes: List<ReceiptElectronicProcessingCode>,
        limit: Int,
        offset: Int,
        isIncremental: Boolean,
        isAdopt: Boolean,
    ): List<DisplayIndexJoinIyakuEntity> {
        // A kanji search in incremental mode is not served here and yields nothing.
        if (isIncremental && kanji != null) {
            return emptyList()
        }
        val whereClauseList = mutableListOf<String>()
        val placeHolderValueList = mutableListOf<Any?>()
        if (isAdopt) {
            // With no codes nothing can match, so no query is run.
            if (receiptElectronicProcessingCodes.isEmpty()) {
                return emptyList()
            }
            // There is one marker per code, e.g. three codes give "I.rCode IN (?, ?, ?)", bound to
            // each code's value in list order.
            whereClauseList.add(
                "I.rCode IN (${
                    receiptElectronicProcessingCodes.joinToString(", ") { "?" }
                })",
            )
            placeHolderValueList.addAll(receiptElectronicProcessingCodes.map { it.value })
        } else {
            // The Visible filter applies only outside adopt mode and only when no kanji is given.
            if (kanji == null) {
                whereClauseList.add("D.Visible = '1'")
            }
        }

        // Both names must be present; if either is null, no name filter is added.
        if (!isIncremental && kanji != null && kana != null) {
            whereClauseList.add("(D.Kanji LIKE ? OR D.Kana LIKE ?)")
            placeHolderValueList.addAll(
                if (isPartialMatch) {
                    listOf("%$kanji%", "%$kana%")
                } else {
                    listOf("$kanji%", "$kana%")
                },
            )
        }

        placeHolderValueList.addAll(listOf(limit, offset))
        return query(
            databaseFilePath,
            """
            SELECT *
            FROM DisplayIndex AS D
            ${
                if(isAdopt) {
                    "INNER JOIN Iyaku AS I ON D.LineNumber = I.LineNumber"
                } else ""
            }
            ${
                if(whereClauseList.isNotEmpty()) {
                    "WHERE\n${whereClauseList.joinToString(" AND\n")}"
                } else ""
            }
            ORDER BY D.LineNumber
            LIMIT ?
            OFFSET ?
        """.trimIndent(),
            placeHolderValueList,
        ) { rs ->
            DisplayIndexJoinIyakuEntity.from(rs)
        }
    }

    companion object {
        val requiredTableNames = listOf(
            "DisplayIndex",
        )
    }

}
