/*
 * Finds the DisplayIndex row for one KUID in a single nested query. The query goes from DrugUtilG
 * to a UID, from FullText to line numbers, and then to DisplayIndex. requiredTableNames names the
 * three tables it reads.
 */
package com.jalvovan.infra.database.product.dao

import android.content.Context
import com.jalvovan.infra.database.product.entity.DisplayIndexEntity
import com.jalvovan.infra.database.utility.SqlExecutable
import com.jalvovan.infra.database.utility.query

/**
 * KUIDに対応するDisplayIndexのレコードをFullText、DrugUtilGを介して取得するクラス
 *
 * @property context コンテキスト
 * @property databaseFilePath データベースファイルパス
 */
class DisplayIndexInFullTextInDrugUtilGDao(
    override val context: Context,
    private val databaseFilePath: String
): SqlExecutable{
    /**
     * [kuid]に対応するDisplayIndexのレコードを取得する
     *
     * @param kuid KUID
     * @return 最初のレコード。なければnull
     */
    suspend fun getEntity(kuid: String): DisplayIndexEntity? {
        // The inner LIMIT 1 keeps a single UID even when several DrugUtilG rows share the KUID.
        // That one UID may still map to several line numbers.
        val sql = """
            SELECT *
            FROM DisplayIndex
            WHERE LineNumber IN (
                SELECT LineNumber
                FROM FullText
                WHERE UID IN (
                    SELECT UID
                    FROM DrugUtilG
                    WHERE KUID = ?
                    LIMIT 1
                )
            )
        """.trimIndent()

        val entities = query(
            databaseFilePath,
            sql,
            listOf(kuid),
            DisplayIndexEntity::from
        )

        // There is no ORDER BY, so the SQL does not fix which of several matching rows comes
        // first. No match yields null.
        return entities.firstOrNull()
    }

    companion object {
        val requiredTableNames: List<String> = listOf(
            "DisplayIndex",
            "FullText",
            "DrugUtilG"
        )
    }
}
