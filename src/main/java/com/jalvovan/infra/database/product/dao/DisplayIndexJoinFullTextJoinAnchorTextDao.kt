/*
 * Builds a filtered, paged listing of DisplayIndex rows. It left-joins FullText and AnchorText
 * only when the caller reports that those tables exist. WHERE conditions and their bound values
 * are collected side by side, so placeholder order always matches argument order; limit and offset
 * are appended last for the trailing LIMIT and OFFSET. Missing kanji or kana restricts results to
 * visible entries. Otherwise both are matched with LIKE, as substrings or as prefixes, and the
 * category arguments add equality filters when given. Rank ordering is used only when that column
 * exists.
 */
package com.jalvovan.infra.database.product.dao

import android.content.Context
import com.jalvovan.infra.database.product.entity.DisplayIndexJoinFullTextJoinAnchorTextEntity
import com.jalvovan.infra.database.utility.SqlExecutable
import com.jalvovan.infra.database.utility.query

/**
 * 索引の一覧を取得する際に関連データを集約した情報の一覧を取得するDaoです。
 *
 * @param context [Context]
 * @param databaseFilePath データベースファイルのパス
 */
class DisplayIndexJoinFullTextJoinAnchorTextDao(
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
     * @param kanji     漢字
     * @param kana      読み
     * @param isPartialMatch 部分一致するか
     * @param bigCategory 大分類
     * @param middleCategory 中分類
     * @param limit     件数制限
     * @param offset    スキップする件数指定
     * @param hasFullTextTable   全文データテーブル(`FullText`)の有無
     * @param hasAnchorTextTable アンカーデータテーブル(`AnchorText`)の有無
     * @param hasDisplayIndexTableRankColumn 索引テーブルに`DisplayIndex.Rank`が含まれているか
     * @return フレーズの一覧
     * @see query
     */
    suspend fun getEntities(
        kanji: String?,
        kana: String?,
        isPartialMatch: Boolean,
        bigCategory: String?,
        middleCategory: String?,
        limit: Int,
        offset: Int,
        hasFullTextTable: Boolean,
        hasAnchorTextTable: Boolean,
        hasDisplayIndexTableRankColumn: Boolean
    ): List<DisplayIndexJoinFullTextJoinAnchorTextEntity> {
        // SQL fragments are joined with AND; each ? they contain is matched, in order, by a value
        // added to arguments.
        val where = mutableListOf<String>()
        val arguments = mutableListOf<Any>()
        // If either kanji or kana is null, the text search is skipped entirely, even when the
        // other one is given.
        if (kanji == null || kana == null) {
            // 漢字と読みが未指定 -> 表示対象の索引のみに絞り込む
            where.add("D.Visible = '1'")
        } else if (isPartialMatch) {
            // 漢字と読みが入力され、部分一致モード -> 対象フレーズに入力された語句が含まれる場合に該当する
            where.add("(D.Kanji LIKE ? OR D.Kana LIKE ?)")
            // Wrapping each term in % on both sides matches it anywhere in the column.
            arguments.addAll(listOf("%$kanji%", "%$kana%"))
        } else {
            // 漢字と読みが入力され、前方一致モード -> 対象フレーズの頭から入力された語句までが完全一致する場合に該当する
            where.add("(D.Kanji LIKE ? OR D.Kana LIKE ?)")
            // With only a trailing %, a value matches just when it starts with the term.
            arguments.addAll(listOf("$kanji%", "$kana%"))
        }
        // Category filters are added on top of the text condition. A partial search with both
        // categories gives three conditions and four arguments before limit and offset.
        if (bigCategory != null) {
            where.add("D.BigCategory = ?")
            arguments.add(bigCategory)
        }
        if (middleCategory != null) {
            where.add("D.MidCategory = ?")
            arguments.add(middleCategory)
        }

        // Every branch above adds one condition, so where is never empty here. Each join is
        // emitted only when its table is reported as present.
        val statement =
            """
            SELECT *
            FROM DisplayIndex AS D
            ${if (hasFullTextTable) "LEFT JOIN FullText AS F ON D.UID = F.UID" else ""}
            ${if (hasAnchorTextTable) "LEFT JOIN AnchorText AS A ON D.UID = A.UID AND D.PageAnchor = A.PageAnchor" else ""}
            ${if (where.isNotEmpty()) "WHERE\n${where.joinToString(" AND ")}" else ""}
            ORDER BY
                ${if (hasDisplayIndexTableRankColumn) "D.Rank DESC," else ""}
                D.rowid
            LIMIT ?
            OFFSET ?
        """.trimIndent()
        // Limit and offset are added last because they fill the final two placeholders.
        arguments.addAll(listOf(limit, offset))

        return query(databaseFilePath, statement, arguments, DisplayIndexJoinFullTextJoinAnchorTextEntity::from)
    }

    companion object {
        /**
         * Only DisplayIndex is listed, since the FullText and AnchorText joins depend on the
         * caller's flags.
         */
        val requiredTableNames = listOf("DisplayIndex")
    }
}
