/*
 * Builds and runs one paged SQL query that joins Detail rows to FullText, DisplayIndex and
 * BigOrder and keeps only rows that meet every given drug-detail condition. getEntities turns each
 * item into a two-pattern LIKE or NOT LIKE clause and collects the bind values in the same order.
 * It appends limit and offset last and passes the SQL and binds to query with the entity mapper.
 * requiredTableNames names the four tables the join reads.
 */
package com.jalvovan.infra.database.product.dao

import android.content.Context
import com.jalvovan.domain.data.DrugDetailItem
import com.jalvovan.infra.database.product.entity.DetailJoinFullTextJoinDisplayIndexJoinBigOrderEntity
import com.jalvovan.infra.database.utility.SqlExecutable
import com.jalvovan.infra.database.utility.query
import com.jalvovan.infra.utility.StringConverter

/**
 * 複数の薬剤詳細情報の条件に一致するレコードをDetailテーブルから取得するクラス
 *
 * @property context コンテキスト
 * @property databaseFilePath データベースファイルパス
 */
class DetailJoinFullTextJoinDisplayIndexJoinBigOrderDao(
    override val context: Context,
    private val databaseFilePath: String
): SqlExecutable {
    /**
     * [items]の各条件（含む／含まない）をすべて満たすレコードを取得する
     *
     * @param items 薬剤詳細情報
     * @param limit 取得数
     * @param offset スキップ数
     * @return レコード
     */
    suspend fun getEntities(
        items: List<DrugDetailItem>,
        limit: Int,
        offset: Int
    ): List<DetailJoinFullTextJoinDisplayIndexJoinBigOrderEntity> {
        val wheres = mutableListOf<String>()
        val binds = mutableListOf<Any?>()
        items.forEach {
            // Each item tests its column twice, once against the raw text and once against its
            // katakana form. Include uses OR, so either match keeps the row. Exclude uses AND, so
            // the row must match neither.
            val where = if (it.isInclude) {
                "(D.'${it.categoryIdx}' LIKE ? OR D.'${it.categoryIdx}' LIKE ?)"
            } else {
                "(D.'${it.categoryIdx}' NOT LIKE ? AND D.'${it.categoryIdx}' NOT LIKE ?)"
            }
            wheres.add(where)

            val kana = StringConverter.convertKanaToKatakana(it.text)
            // Bind order must follow clause order. Two items give [%t1%, %k1%, %t2%, %k2%], and
            // limit and offset are added after them.
            binds.addAll(listOf("%${it.text}%", "%$kana%"))
        }

        // With no items the WHERE clause is left out and every joined row is paged. LEFT JOIN
        // keeps Detail rows that have no match, and their null sort keys come first in SQLite's
        // ascending order.
        val sql = """
            SELECT *
            FROM Detail AS D
            LEFT JOIN FullText AS F ON D.UID = F.UID
            LEFT JOIN DisplayIndex AS I ON F.LineNumber = I.LineNumber
            LEFT JOIN BigOrder AS B ON I.BigCategory = B.Big
            ${if (wheres.isNotEmpty()) "WHERE\n${wheres.joinToString(" AND")}" else ""}
            ORDER BY
                B.Num,
                I.LineNumber
            LIMIT ?
            OFFSET ?
        """.trimIndent()

        binds.addAll(listOf(limit, offset))

        return query(
            databaseFilePath,
            sql,
            binds,
            DetailJoinFullTextJoinDisplayIndexJoinBigOrderEntity::from
        )
    }

    companion object {
        val requiredTableNames: List<String> = listOf(
            "Detail",
            "FullText",
            "DisplayIndex",
            "BigOrder"
        )
    }
}
