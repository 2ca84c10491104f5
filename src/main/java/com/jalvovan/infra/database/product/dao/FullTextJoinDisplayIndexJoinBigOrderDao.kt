/*
 * Reads pages of FullText rows, each joined to DisplayIndex by LineNumber and then to BigOrder by
 * big category, optionally filtered by category. Both methods build the same condition list and
 * argument list. They differ only in whether BigOrder is inner- or left-joined. Each passes the
 * database path, the SQL and the arguments to the shared query helper, which maps every row
 * through the entity's from factory. Placeholders bind by position, so category values come first
 * and limit and offset come last.
 */
package com.jalvovan.infra.database.product.dao

import android.content.Context
import com.jalvovan.infra.database.product.entity.FullTextJoinDisplayIndexJoinBigOrderEntity
import com.jalvovan.infra.database.utility.SqlExecutable
import com.jalvovan.infra.database.utility.query

/**
 * @brief FullText、DisplayIndex、BigOrderテーブルのDAO
 */
class FullTextJoinDisplayIndexJoinBigOrderDao(
    override val context: Context,
    private val databaseFilePath: String,
) : SqlExecutable {

    /**
     * Names the three tables that both queries read.
     */
    companion object {
        /**
         * @brief 必須テーブル名
         */
        val requiredTableNames = listOf(
            "FullText",
            "DisplayIndex",
            "BigOrder",
        )
    }

    /**
     * @brief FullText、DisplayIndex、BigOrderテーブルをINNER JOINした結果を取得する
     */
    suspend fun getEntitiesWithInnerJoin(
        bigCategory: String?,
        middleCategory: String?,
        limit: Int,
        offset: Int,
    ): List<FullTextJoinDisplayIndexJoinBigOrderEntity> {
        // Each non-null category adds one condition and its value in the same order, so
        // placeholders and arguments line up. For example, bigCategory "A" with middleCategory
        // null gives WHERE D.BigCategory = ? and arguments that start with "A".
        val conditions = mutableListOf<String>()
        val args = mutableListOf<Any>()

        if (bigCategory != null) {
            conditions.add("D.BigCategory = ?")
            args.add(bigCategory)
        }
        if (middleCategory != null) {
            conditions.add("D.MidCategory = ?")
            args.add(middleCategory)
        }

        // DisplayIndex is left-joined, but BigOrder is inner-joined on D.BigCategory. FullText
        // rows with no DisplayIndex match, or whose big category has no BigOrder row, are
        // therefore dropped. The remaining rows sort by BigOrder's Num and then by line number.
        @Suppress("SqlResolve")
        val query =
            """
            SELECT *
            FROM FullText AS F
            LEFT JOIN DisplayIndex AS D ON F.LineNumber = D.LineNumber
            INNER JOIN BigOrder AS B ON D.BigCategory = B.Big
            ${if (conditions.isNotEmpty()) "WHERE\n" + conditions.joinToString(" AND\n") else ""}
            ORDER BY
                B.Num,
                D.LineNumber
            LIMIT ?
            OFFSET ?
        """.trimIndent()
        // Limit and offset bind to the last two placeholders, so they must be appended after any
        // category values.
        args.addAll(listOf(limit, offset))

        return this.query(databaseFilePath, query, args) {
            FullTextJoinDisplayIndexJoinBigOrderEntity.from(it)
        }
    }

    /**
     * @brief FullText、DisplayIndex、BigOrderテーブルをLEFT JOINした結果を取得する
     */
    suspend fun getEntitiesWithLeftJoin(
        bigCategory: String?,
        middleCategory: String?,
        limit: Int,
        offset: Int,
    ): List<FullTextJoinDisplayIndexJoinBigOrderEntity> {
        val conditions = mutableListOf<String>()
        val args = mutableListOf<Any>()

        if (bigCategory != null) {
            conditions.add("D.BigCategory = ?")
            args.add(bigCategory)
        }
        if (middleCategory != null) {
            conditions.add("D.MidCategory = ?")
            args.add(middleCategory)
        }

        // Both joins are left joins, so unmatched FullText rows are kept with null D and B
        // columns. When a category filter is given, though, the WHERE test on a null D column
        // excludes those rows.
        @Suppress("SqlResolve")
        val query =
            """
            SELECT *
            FROM FullText AS F
            LEFT JOIN DisplayIndex AS D ON F.LineNumber = D.LineNumber
            LEFT JOIN BigOrder AS B ON D.BigCategory = B.Big
            ${if (conditions.isNotEmpty()) "WHERE\n" + conditions.joinToString(" AND\n") else ""}
            ORDER BY
                B.Num,
                D.LineNumber
            LIMIT ?
            OFFSET ?
        """.trimIndent()
        // As in the inner-join method, paging arguments go last to match LIMIT ? OFFSET ?.
        args.addAll(listOf(limit, offset))

        return this.query(databaseFilePath, query, args) {
            FullTextJoinDisplayIndexJoinBigOrderEntity.from(it)
        }
    }
}
