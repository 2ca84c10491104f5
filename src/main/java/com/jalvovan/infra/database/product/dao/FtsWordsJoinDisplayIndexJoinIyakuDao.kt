/*
 * Searches FTSWords joined to DisplayIndex by a kanji/kana prefix and returns one page of results
 * ordered by LineNumber. When isAdopt is true, it also inner-joins Iyaku and keeps only rows whose
 * rCode is in the given code list. WHERE fragments and their bind values are collected in two
 * lists in matching order. limit and offset are appended last for the closing placeholders.
 */
package com.jalvovan.infra.database.product.dao

import android.content.Context
import com.jalvovan.domain.data.ReceiptElectronicProcessingCode
import com.jalvovan.infra.database.product.entity.FtsWordsJoinDisplayIndexJoinIyakuEntity
import com.jalvovan.infra.database.utility.SqlExecutable
import com.jalvovan.infra.database.utility.query
import com.jalvovan.infra.utility.StringConverter

class FtsWordsJoinDisplayIndexJoinIyakuDao(
    override val context: Context,
    private val databaseFilePath: String,
) : SqlExecutable {

    companion object {
        /**
         * 利用するテーブル名の配列
         */
        val requiredTableNames = listOf(
            "FTSWords",
            "DisplayIndex",
        )
    }

    /**
     * 単語検索し、採用時はレセプト電算処理コードで絞り込んだ結果を返す
     *
     * @param receiptElectronicProcessingCodes 絞り込みに使うレセプト電算処理コードリスト
     * @param kanji 漢字
     * @param kana 仮名
     * @param limit 件数
     * @param offset 開始位置
     */
    suspend fun getEntities(
        kanji: String,
        kana: String,
        receiptElectronicProcessingCodes: List<ReceiptElectronicProcessingCode>,
        limit: Int,
        offset: Int,
        isAdopt: Boolean,
    ): List<FtsWordsJoinDisplayIndexJoinIyakuEntity> {
        val whereArgs = mutableListOf<String>()
        val bindArgs = mutableListOf<Any>()
        if (isAdopt) {
            // With isAdopt set and no codes, the method returns an empty list without querying,
            // rather than dropping the code filter.
            if (receiptElectronicProcessingCodes.isEmpty()) {
                // 絞り込むコードがない場合は、何も取得しない
                return emptyList()
            }
            // 指定されたコードに一致するものに絞り込む
            whereArgs.add("I.rCode IN (${receiptElectronicProcessingCodes.joinToString(", ") { "?" }})")
            // One "?" is written per code, so three codes give "I.rCode IN (?, ?, ?)" bound to
            // their three values in list order.
            bindArgs.addAll(
                receiptElectronicProcessingCodes.map { it.value },
            )
        }

        // Word
        val fts5KanjiToken = StringConverter.escapeFtsSpecialCharacters(kanji)
        val fts5KanaToken = StringConverter.escapeFtsSpecialCharacters(kana)
        // Unlike the category-filtered search, the word conditions here are always added, because
        // kanji and kana are non-null parameters.
        whereArgs.add("FTS.Words MATCH ?")
        bindArgs.addAll(
            listOf("'$fts5KanjiToken* OR $fts5KanaToken*'"),
        )

        // Word
        whereArgs.add("(D.Kanji LIKE ? OR D.Kana LIKE ?)")
        bindArgs.addAll(
            listOf(
                "$kanji%",
                "$kana%",
            ),
        )

        val sql = """
            SELECT *
            FROM FTSWords AS FTS
            LEFT JOIN DisplayIndex AS D ON D.LineNumber = FTS.LineNumber
            ${if (isAdopt) "INNER JOIN Iyaku AS I ON D.LineNumber = I.LineNumber" else ""}
            WHERE
                ${whereArgs.joinToString(" AND\n")}
            ORDER BY D.LineNumber
            LIMIT ?
            OFFSET ?
        """.trimIndent()
        // This must follow all WHERE values so limit and offset bind to LIMIT ? and OFFSET ?.
        bindArgs.addAll(listOf(limit, offset))

        return this.query(
            databaseFilePath = databaseFilePath,
            sql = sql,
            arguments = bindArgs,
            convertTo = FtsWordsJoinDisplayIndexJoinIyakuEntity.Companion::from,
        )
    }
}
