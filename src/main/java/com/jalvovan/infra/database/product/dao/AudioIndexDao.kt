/*
 * Looks up a single AudioIndex row by UID in the database file given at construction and converts
 * it with AudioIndexEntity.from.
 */
package com.jalvovan.infra.database.product.dao

import android.content.Context
import com.jalvovan.infra.database.product.entity.AudioIndexEntity
import com.jalvovan.infra.database.utility.SqlExecutable
import com.jalvovan.infra.database.utility.query

class AudioIndexDao(
    override val context: Context,
    private val databaseFilePath: String,
) : SqlExecutable {
    suspend fun getEntity(uid: String): AudioIndexEntity? {
        // language=RoomSql
        val sql = "SELECT * FROM $TABLE_NAME WHERE UID = ? LIMIT 1"
        // LIMIT 1 with firstOrNull returns null when no row matches, and just one row when several
        // share the UID.
        return query(
            databaseFilePath = databaseFilePath,
            sql = sql,
            arguments = listOf(uid),
            convertTo = AudioIndexEntity.Companion::from,
        ).firstOrNull()
    }

    companion object {
        const val TABLE_NAME = "AudioIndex"
    }
}
