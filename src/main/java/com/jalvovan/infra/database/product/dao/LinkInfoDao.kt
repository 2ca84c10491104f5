/*
 * Finds LinkInfo rows for a current app ID and UID whose ReferAppID is in a given list, returning
 * either one match or all matches in order.
 */
package com.jalvovan.infra.database.product.dao

import android.content.Context
import com.jalvovan.infra.database.product.entity.LinkInfoEntity
import com.jalvovan.infra.database.utility.SqlExecutable
import com.jalvovan.infra.database.utility.query

class LinkInfoDao(override val context: Context, private val databaseFilePath: String) : SqlExecutable {
    /**
     * An empty list returns null without touching the database.
     */
    suspend fun getEntity(currentAppId: String, currentUid: String, referAppIds: List<String>): LinkInfoEntity? {
        if (referAppIds.isEmpty()) return null
        // One ? is emitted per refer ID and the IDs are bound after the two fixed values, so [a,
        // b] yields IN (?, ?) with bindings [appId, uid, a, b]; LIMIT 1 has no ORDER BY, so which
        // match comes back is unspecified.
        return query(
            databaseFilePath,
            """
            SELECT *
            FROM LinkInfo
            WHERE
                CurrentAppID = ? AND
                CurrentUID = ? AND
                ReferAppID IN (${referAppIds.joinToString(", ") { "?" }})
            LIMIT 1
            """.trimIndent(),
            listOf(currentAppId, currentUid) + referAppIds,
            LinkInfoEntity.Companion::from
        ).firstOrNull()
    }

    /**
     * ReferAppID の降順に並んだリストを取得
     */
    suspend fun getEntities(currentAppId: String, currentUid: String, referAppIds: List<String>): List<LinkInfoEntity> {
        if (referAppIds.isEmpty()) return emptyList()
        // rowid breaks ties between rows sharing a ReferAppID.
        return query(
            databaseFilePath,
            """
            SELECT *
            FROM LinkInfo
            WHERE
                CurrentAppID = ? AND
                CurrentUID = ? AND
                ReferAppID IN (${referAppIds.joinToString(", ") { "?" }})
            ORDER BY
                ReferAppID DESC,
                rowid
            """.trimIndent(),
            listOf(currentAppId, currentUid) + referAppIds,
            LinkInfoEntity.Companion::from
        )
    }

    companion object {
        const val TABLE_NAME = "LinkInfo"
    }
}
