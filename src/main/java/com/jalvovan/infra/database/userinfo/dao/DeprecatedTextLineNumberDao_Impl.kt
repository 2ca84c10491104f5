/*
 * Implements the TextLineNumber query by reading one prepared SELECT on a read-only connection and
 * turning each row into an entity, in rowid order. The three column positions are resolved before
 * the loop. The statement is closed in finally on success or failure.
 */
package com.jalvovan.infra.database.userinfo.dao

import androidx.room.RoomDatabase
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement

import com.jalvovan.infra.database.userinfo.entity.DeprecatedTextLineNumberEntity

import kotlin.reflect.KClass

@Suppress("ktlint:standard:backing-property-naming", "UNCHECKED_CAST")
public class DeprecatedTextLineNumberDao_Impl(
    private val __db: RoomDatabase,
) : DeprecatedTextLineNumberDao {
    override suspend fun getAll(): List<DeprecatedTextLineNumberEntity> {
        val _sql: String = "SELECT * FROM TextLineNumber ORDER BY rowid"
        return performSuspending(__db, true, false) { _connection ->
            val _stmt: SQLiteStatement = _connection.prepare(_sql)
            try {
                // Result column names are upper case (AppID, LineNumber, UID) and map to appId,
                // lineNumber and uid; a missing column throws here.
                val _columnIndexOfAppId: Int = getColumnIndexOrThrow(_stmt, "AppID")
                val _columnIndexOfLineNumber: Int = getColumnIndexOrThrow(_stmt, "LineNumber")
                val _columnIndexOfUid: Int = getColumnIndexOrThrow(_stmt, "UID")
                val _result: MutableList<DeprecatedTextLineNumberEntity> = mutableListOf()
                while (_stmt.step()) {
                    val _item: DeprecatedTextLineNumberEntity
                    val _tmpAppId: String
                    // All three columns are read without null checks, matching the entity's
                    // non-null parameters; LineNumber stays a string and is never parsed as a
                    // number.
                    _tmpAppId = _stmt.getText(_columnIndexOfAppId)
                    val _tmpLineNumber: String
                    _tmpLineNumber = _stmt.getText(_columnIndexOfLineNumber)
                    val _tmpUid: String
                    _tmpUid = _stmt.getText(_columnIndexOfUid)
                    _item =
                        DeprecatedTextLineNumberEntity(
                            appId = _tmpAppId,
                            lineNumber = _tmpLineNumber,
                            uid = _tmpUid,
                        )
                    _result.add(_item)
                }
                _result
            } finally {
                _stmt.close()
            }
        }
    }

    public companion object {
        /**
         * Returns an empty list, since no type converters are needed.
         */
        public fun getRequiredConverters(): List<KClass<*>> =
            emptyList()
    }
}
