/*
 * Runs the same per-word search as the anchor-only query but joins FullText with INNER JOIN, so a
 * DisplayIndex row is returned only if FullText has a row with its UID. AnchorText is still
 * left-joined by UID and PageAnchor. Each word must match Kanji or kana, and the results are paged
 * with limit and offset. Rank ordering is applied only when the caller says the column exists.
 */
package com.jalvovan.infra.database.product.dao

import android.content.Context
import com.jalvovan.infra.database.product.entity.DisplayIndexJoinFullTextJoinAnchorTextEntity
import com.jalvovan.infra.database.utility.SqlExecutable
import com.jalvovan.infra.database.utility.query
import com.jalvovan.infra.utility.Transliterators

/**
 * 索引の一覧を取得する際に関連データを集約した情報の一覧を取得するDaoです。
 *
 * @param context [Context]
 * @param databaseFilePath データベースファイルのパス
 */
class DisplayIndexJoinFullTextJoinAnchorTextDao2(
    override val context: Context,
    private val databaseFilePath: String
) : SqlExecutable {

    /**
     * 各種索引を集約した索引一覧を取得します。<br>
     * 次の3つのテーブルから情報を取得します。
     *  - 索引（`DisplayIndex`）
     *  - 全文（`FullText`）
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
    ): List<DisplayIndexJoinFullTextJoinAnchorTextEntity> {
        // 3つの索引を集約する
        val statement =
            """
            SELECT *
            FROM DisplayIndex AS D
            INNER JOIN FullText AS F ON D.UID = F.UID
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
        // Each word supplies two arguments for its group: the raw word for Kanji and its katakana
        // transliteration for kana, both as %…% substring patterns.
        words.forEach { word ->
            arguments.addAll(
                arrayOf(
                    "%$word%",
                    "%${Transliterators.hiraganaToKatakana.transliterate(word)}%"
                )
            )
        }
        // These two values fill the trailing LIMIT ? and OFFSET ? placeholders.
        arguments.addAll(listOf(limit, offset))

        // The argument list length must equal twice the word count plus two to match the
        // statement's placeholders.
        return query(databaseFilePath, statement, arguments, DisplayIndexJoinFullTextJoinAnchorTextEntity::from)
    }

    companion object {
        /**
         * All three tables appear in the statement, and FullText is inner-joined, so each is
         * listed.
         */
        val requiredTableNames = listOf("DisplayIndex", "FullText", "AnchorText")
    }
}
