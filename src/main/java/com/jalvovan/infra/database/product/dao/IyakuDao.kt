/*
 * Fetches all Iyaku rows for one UID in a fixed order, binding the UID as the only argument and
 * mapping each row with IyakuEntity.from.
 */
package com.jalvovan.infra.database.product.dao

import android.content.Context
import com.jalvovan.infra.database.product.entity.IyakuEntity
import com.jalvovan.infra.database.utility.SqlExecutable
import com.jalvovan.infra.database.utility.query

/**
 * @brief Iyakuテーブルのデータアクセスオブジェクト
 */
class IyakuDao(
    override val context: Context,
    private val databaseFilePath: String,
) : SqlExecutable {

    companion object {
        /**
         * @brief テーブル名
         */
        const val TABLE_NAME = "Iyaku"
    }

    /**
     * @brief IyakuテーブルからUIDに紐づくレコードを取得する
     */
    suspend fun getEntities(uid: String): List<IyakuEntity> {
        // Rows sort by kID ascending, then Yakka descending, then rowid, which settles any
        // remaining ties. For example, two rows with the same kID and Yakka values of 30 and 50
        // come out with 50 first.
        @Suppress("SqlResolve")
        val query =
            """
            SELECT * FROM $TABLE_NAME WHERE UID = ? ORDER BY kID, Yakka DESC, rowid
        """.trimIndent()

        return this.query(databaseFilePath, query, listOf(uid)) {
            IyakuEntity.from(it)
        }
    }
}
