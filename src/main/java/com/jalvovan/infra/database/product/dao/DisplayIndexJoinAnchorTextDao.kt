/*
 * Searches DisplayIndex for rows whose Kanji or kana contains every given word, left-joins any
 * AnchorText row with the same UID and PageAnchor, and returns one page of results mapped by
 * DisplayIndexJoinAnchorTextEntity::from. The WHERE clause gets one "(D.Kanji LIKE ? OR D.kana
 * LIKE ?)" group per word, joined by AND. Arguments are appended in the same order, with limit and
 * offset last. Rows are ordered by Rank descending only when the caller says that column exists,
 * then by rowid.
 */
package com.jalvovan.infra.database.product.dao

import android.content.Context
import com.jalvovan.infra.database.product.entity.DisplayIndexJoinAnchorTextEntity
import com.jalvovan.infra.database.utility.SqlExecutable
import com.jalvovan.infra.database.utility.query
import com.jalvovan.infra.utility.Transliterators

/**
 * 索引の一覧を取得する際に関連データを集約した情報の一覧を取得するDaoです。
 *
 * @param context [Context]
 * @param databaseFilePath データベースファイルのパス
 */
class DisplayIndexJoinAnchorTextDao(
    override val context: Context,
    private val databaseFilePath: String
) : SqlExecutable {

    /**
     * アンカー情報と索引を集約した各種情報の一覧を取得します。<br>
     * 次の2つのテーブルから情報を取得します。
     *  - 索引（`DisplayIndex`）
     *  - アンカー（`AnchorText`）
     *
     * @param words     検索語 kanji/kana
     * @param limit     件数制限
     * @param offset    スキップする件数指定
     * @param hasDisplayIndexTableRankColumn 索引テーブルに`DisplayIndex.Rank`が含まれているか
     * @return フレーズの一覧
     * @see query
     */
    suspend fun getEntities(
        words: List<String>,
        limit: Int,
        offset: Int,
        hasDisplayIndexTableRankColumn: Boolean
    ): List<DisplayIndexJoinAnchorTextEntity> {
        // 2つの索引を集約する
        val statement =
            """
            SELECT *
            FROM DisplayIndex AS D
            LEFT JOIN AnchorText AS A ON D.UID = A.UID AND D.PageAnchor = A.PageAnchor
            WHERE
                ${words.joinToString(separator = " AND\n") { "(D.Kanji LIKE ? OR D.kana LIKE ?)" }}
            ORDER BY
                ${if (hasDisplayIndexTableRankColumn) "D.Rank DESC," else ""}
                D.rowid
            LIMIT ?
            OFFSET ?
        """.trimIndent()

        // SELECT文の"?"に対応するパラメータの配列を作成する
        val arguments = mutableListOf<Any>()
        // Each word fills the two placeholders of its group: the word itself for Kanji and its
        // hiragana-to-katakana form for kana, both wrapped in % for substring matching, so two
        // words give four arguments.
        words.forEach { word ->
            arguments.addAll(
                arrayOf(
                    "%$word%",
                    "%${Transliterators.hiraganaToKatakana.transliterate(word)}%"
                )
            )
        }
        // Limit and offset must come after all word arguments because LIMIT ? and OFFSET ? are the
        // last placeholders in the statement.
        arguments.addAll(listOf(limit, offset))

        return query(databaseFilePath, statement, arguments, DisplayIndexJoinAnchorTextEntity::from)
    }

    companion object {
        /**
         * Names the two tables the statement reads from.
         */
        val requiredTableNames = listOf("DisplayIndex", "AnchorText")
    }
}
