/*
 * Reads every row of the Info table, unfiltered and unordered, through the shared query helper and
 * maps each row with InfoEntity.from.
 */
package com.jalvovan.infra.database.product.dao

import android.content.Context
import com.jalvovan.infra.database.product.entity.InfoEntity
import com.jalvovan.infra.database.utility.SqlExecutable
import com.jalvovan.infra.database.utility.query

/**
 * @brief Infoテーブルのデータアクセスオブジェクト
 */
class InfoDao(
    override val context: Context,
    private val databaseFilePath: String,
) : SqlExecutable {

    companion object {
        /**
         * @brief テーブル名
         */
        const val TABLE_NAME = "Info"
    }

    /**
     * @brief 全てのレコードを取得する
     */
    suspend fun getEntities(): List<InfoEntity> {
        @Suppress("SqlResolve")
        val query =
            """
            SELECT * FROM $TABLE_NAME
        """.trimIndent()

        // No argument list is passed because the query has no placeholders. Row order is whatever
        // the database returns.
        return this.query(databaseFilePath, query) {
            InfoEntity.from(it)
        }
    }
}
