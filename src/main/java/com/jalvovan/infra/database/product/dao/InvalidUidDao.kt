/*
 * Checks the invalidUID table for one UID and returns its row mapped through
 * InvalidUidEntity.from, or null when the UID is absent.
 */
package com.jalvovan.infra.database.product.dao

import android.content.Context
import com.jalvovan.infra.database.product.entity.InvalidUidEntity
import com.jalvovan.infra.database.utility.SqlExecutable
import com.jalvovan.infra.database.utility.query

/**
 * @brief invalidUIDテーブルのDAO
 */
class InvalidUidDao(
    override val context: Context,
    private val databaseFilePath: String,
) : SqlExecutable {

    companion object {
        /**
         * @brief テーブル名
         */
        const val TABLE_NAME = "invalidUID"
    }

    /**
     * @brief 指定したUIDのレコードを取得する
     */
    suspend fun getEntity(uid: String): InvalidUidEntity? {
        @Suppress("SqlResolve")
        val query =
            """
                SELECT * FROM $TABLE_NAME WHERE UID = ?
            """.trimIndent()

        // firstOrNull keeps at most one row, and a null result means the UID is not listed. The
        // query has no ORDER BY, so the row picked among duplicate UIDs is not fixed.
        return this.query(databaseFilePath, query, listOf(uid)) {
            InvalidUidEntity.from(it)
        }.firstOrNull()
    }
}
