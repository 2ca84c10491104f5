/*
 * Finds DisplayIndex rows, each left-joined with FullText by UID, whose LineNumber is among a page
 * of rows matched in the Ngram full-text table. The kana is first escaped for FTS special
 * characters and then turned into a MATCH expression. In partial mode that expression is a phrase
 * of overlapping two-character chunks searched in the split column. Otherwise it is a prefix query
 * on the words column. LIMIT and OFFSET sit inside the Ngram subquery, so paging counts Ngram
 * matches rather than joined output rows. The outer result is ordered by DisplayIndex rowid.
 */
package com.jalvovan.infra.database.product.dao

import android.content.Context
import com.jalvovan.infra.database.product.entity.DisplayIndexJoinFullTextEntity
import com.jalvovan.infra.database.utility.SqlExecutable
import com.jalvovan.infra.database.utility.query
import com.jalvovan.infra.utility.StringConverter

/**
 * 索引の一覧を取得する際に関連データを集約した情報の一覧を取得するDaoです。
 *
 * @param context [Context]
 * @param databaseFilePath データベースファイルのパス
 */
class DisplayIndexJoinFullTextInNgramDao(
    override val context: Context,
    private val databaseFilePath: String
) : SqlExecutable {

    /**
     * 各種索引を集約した索引一覧を取得します。<br>
     * 次の3つのテーブルから情報を取得します。
     *  - 索引（`DisplayIndex`）
     *  - 全文（`FullText`）
     *  - n-gramテーブル（`Ngram`）
     *
     * @param kana      読み
     * @param isPartialMatch 部分一致するか
     * @param limit     件数制限
     * @param offset    スキップする件数指定
     * @return フレーズの一覧
     * @see query
     */
    suspend fun getEntities(
        kana: String,
        isPartialMatch: Boolean,
        limit: Int,
        offset: Int
    ): List<DisplayIndexJoinFullTextEntity> {
        // MATCHにワイルドカード検索の構文を含めないため、SQL検索前に特殊文字は文字列化する
        val sanitizedKanaQuery = StringConverter.escapeFtsSpecialCharacters(kana)
        // 2文字ずつに切り出す無名関数
        val twoCharacters = {
            (0 until sanitizedKanaQuery.length - 1).map {
                // The lambda is invoked at once and yields overlapping bigrams: for a
                // four-character input, indices 0..2 give three two-character chunks. An input
                // shorter than two characters gives an empty range and an empty list.
                sanitizedKanaQuery.substring(startIndex = it, endIndex = it + 2)
            }
        }()
        // n-gramの仮想テーブルから対象の語句が含まれる行を取得
        val ngramMatch: String = if (isPartialMatch) {
            // The chunks are joined with spaces inside double quotes so they are searched as one
            // phrase. For a three-character input this gives two overlapping chunks in one quoted
            // phrase.
            val twoCharactersList =
                // [kana]が3文字以上並びの場合は2文字ずつ切り出して配列に格納
                if (sanitizedKanaQuery.length > 2) twoCharacters
                // [kana]が1文字もしくは2文字の場合は切り出し不要
                else listOf(sanitizedKanaQuery)
            // 2文字ずつの語句を一つのフレーズとして検索する
            "'\"${twoCharactersList.joinToString(" ")}\"'"
        } else {
            // 前方一致
            "'$sanitizedKanaQuery*'"
        }

        // The MATCH column follows the mode: split for bigram phrase matching, words for prefix
        // matching.
        val statement =
            """
            SELECT *
            FROM DisplayIndex AS D
            LEFT JOIN FullText AS F ON D.UID = F.UID
            WHERE D.LineNumber IN (
                SELECT LineNumber
                FROM Ngram
                WHERE ${if (isPartialMatch) "split" else "words"} MATCH ?
                ORDER BY rowid
                LIMIT ?
                OFFSET ?
            )
            ORDER BY D.rowid
            """.trimIndent()

        // The arguments fill the placeholders in order: the MATCH expression first, then the
        // subquery's limit and offset.
        return query(
            databaseFilePath,
            statement,
            listOf(ngramMatch, limit, offset),
            DisplayIndexJoinFullTextEntity::from
        )
    }

    companion object {
        val requiredTableNames =
            listOf("DisplayIndex", "FullText", "Ngram")
    }
}
