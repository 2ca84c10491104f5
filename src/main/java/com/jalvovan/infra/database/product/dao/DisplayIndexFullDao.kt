/*
 * Queries the DisplayIndexFull table in four ways, all through the shared query helper with
 * DisplayIndexFullEntity::from as the row mapper and rowid as the sort order. One overload matches
 * GName exactly. The others build LIKE patterns, either prefix or substring, and page with LIMIT
 * and OFFSET bound as the last two values. Each method builds its WHERE fragments and bind list
 * side by side so that placeholder positions line up.
 */
package com.jalvovan.infra.database.product.dao

import android.content.Context
import com.jalvovan.domain.data.ReceiptElectronicProcessingCode
import com.jalvovan.infra.database.product.entity.DisplayIndexFullEntity
import com.jalvovan.infra.database.utility.SqlExecutable
import com.jalvovan.infra.database.utility.query
import com.jalvovan.infra.utility.Transliterators

/**
 * [DisplayIndexFullEntity]関連のSQL問い合わせを行うクラス
 *
 * @property context コンテキスト
 * @property databaseFilePath データベースファイルパス
 */
class DisplayIndexFullDao(
    override val context: Context,
    private val databaseFilePath: String
) : SqlExecutable {

    /**
     * [word]と一致するGName列のレコードを取得する
     *
     * @param word GName
     * @return レコード
     */
    suspend fun getEntities(word: String): List<DisplayIndexFullEntity> {
        // Exact equality with no wildcards and no paging: every row whose GName equals word is
        // returned.
        val sql = "SELECT * FROM $TABLE_NAME WHERE GName = ? ORDER BY rowid"
        return query(
            databaseFilePath,
            sql,
            listOf(word),
            DisplayIndexFullEntity::from
        )
    }

    /**
     * [kanji]または[kana]に一致するFullText列のレコードを取得する
     *
     * @param kanji 漢字の検索文字列
     * @param kana かなの検索文字列
     * @param isPartialMatch 部分一致検索が有効かどうか
     * @param limit 取得数
     * @param offset スキップ数
     * @return レコード
     */
    suspend fun getEntities(
        kanji: String?,
        kana: String?,
        isPartialMatch: Boolean,
        limit: Int,
        offset: Int
    ): List<DisplayIndexFullEntity> {
        val wheres = mutableListOf<String>()
        val binds = mutableListOf<Any?>()

        // Kanji and kana are independent alternatives joined with OR, and a null argument adds
        // neither a clause nor a bind. For example, kanji "ab", kana null and prefix mode give
        // FullText LIKE 'ab%'. With both null the WHERE is dropped and the whole table is paged.
        if (kanji != null) {
            wheres.add("FullText LIKE ?")
            val where = if (isPartialMatch) "%$kanji%" else "$kanji%"
            binds.add(where)
        }
        if (kana != null) {
            wheres.add("FullText LIKE ?")
            val where = if (isPartialMatch) "%$kana%" else "$kana%"
            binds.add(where)
        }

        val sql = """
            SELECT *
            FROM $TABLE_NAME
            ${if (wheres.isNotEmpty()) "WHERE \n                ${wheres.joinToString(" OR\n                ")}" else ""}
            ORDER BY rowid
            LIMIT ?
            OFFSET ?
        """.trimIndent()
        binds.addAll(listOf(limit, offset))

        return query(
            databaseFilePath,
            sql,
            binds,
            DisplayIndexFullEntity::from
        )
    }

    /**
     * [kanji]と[kana]に一致するPName、PNameKana、GName、GNameKana列のレコードを取得する
     *
     * @param kanji 漢字の検索文字列
     * @param kana かなの検索文字列
     * @param isPartialMatch 部分一致検索が有効かどうか
     * @param receiptElectronicProcessingCodes レセ電算処理コード
     * @param limit 取得数
     * @param offset スキップ数
     * @param isAdopt 採用薬に絞り込むかどうか
     * @return レコード
     */
    suspend fun getEntities(
        kanji: String?,
        kana: String?,
        isPartialMatch: Boolean,
        receiptElectronicProcessingCodes: List<ReceiptElectronicProcessingCode>,
        limit: Int,
        offset: Int,
        isAdopt: Boolean
    ): List<DisplayIndexFullEntity> {
        val wheres = mutableListOf<String>()
        val binds = mutableListOf<Any?>()

        // The name condition is added only when both strings are given. Kanji patterns go to PName
        // and GName and kana patterns go to the Kana columns, in the order of the four
        // placeholders.
        if (kanji != null && kana != null) {
            val kTargetSearchValue = if (isPartialMatch) "%$kanji%" else "$kanji%"
            val kHTargetSearchValue = if (isPartialMatch) "%$kana%" else "$kana%"
            val where = "(PName LIKE ? OR PNameKana LIKE ? OR GName LIKE ? OR GNameKana LIKE ?)"
            wheres.add(where)
            binds.addAll(
                listOf(kTargetSearchValue, kHTargetSearchValue, kTargetSearchValue, kHTargetSearchValue)
            )
        }

        // In adopted-drug mode an empty code list returns an empty result at once, before any SQL
        // is built.
        if (isAdopt) {
            if (receiptElectronicProcessingCodes.isEmpty()) {
                return emptyList()
            }

            // There is one placeholder per code. Three codes give rCode IN(?, ?, ?), with their
            // values bound in the same order.
            wheres.add("rCode IN(" + receiptElectronicProcessingCodes.joinToString(", ") { "?" } + ")")
            binds.addAll(receiptElectronicProcessingCodes.map { it.value })
        } else {
            // Outside adopted mode, a query without kanji keeps only rows whose Visible is '1'.
            // When kanji is given, this filter is not applied.
            if (kanji == null) {
                wheres.add("Visible = '1'")
            }
        }

        // Clauses are joined with AND, so the name match, code set and visibility condition must
        // all hold together.
        val sql = """
            SELECT *
            FROM $TABLE_NAME
            ${if (wheres.isNotEmpty()) "WHERE\n" + wheres.joinToString(" AND\n") else ""}
            ORDER BY rowid
            LIMIT ?
            OFFSET ?
        """.trimIndent()

        binds.addAll(listOf(limit, offset))

        return query(
            databaseFilePath,
            sql,
            binds,
            DisplayIndexFullEntity::from
        )
    }

    /**
     * [query]を含むPName、PNameKana、PNameEn、GName、GNameKana列のレコードを取得する
     *
     * @param query 検索文字列（ひらがなはカタカナに変換しても検索する）
     * @param limit 取得数
     * @param offset スキップ数
     * @return レコード
     */
    suspend fun getEntities(query: String, limit: Int, offset: Int): List<DisplayIndexFullEntity> {
        // Hiragana in the query is turned into katakana. The original text is bound to PName and
        // GName and the converted text to PNameKana, PNameEn and GNameKana. Every pattern is a
        // substring match.
        val kTran = Transliterators.hiraganaToKatakana.transliterate(query)
        val sql = """
            SELECT *
            FROM $TABLE_NAME
            WHERE
                PName LIKE ? OR
                PNameKana LIKE ? OR
                PNameEn LIKE ? OR
                GName LIKE ? OR
                GNameKana LIKE ?
            ORDER BY rowid
            LIMIT ?
            OFFSET ?
        """.trimIndent()

        return query(
            databaseFilePath,
            sql,
            listOf(
                "%$query%",
                "%$kTran%",
                "%$kTran%",
                "%$query%",
                "%$kTran%",
                limit,
                offset
            ),
            DisplayIndexFullEntity::from
        )
    }

    companion object {
        const val TABLE_NAME = "DisplayIndexFull"
    }
}
