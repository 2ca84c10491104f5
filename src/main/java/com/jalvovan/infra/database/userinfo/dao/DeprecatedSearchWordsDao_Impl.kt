/*
 * Implements the SearchWords query by stepping through one prepared SELECT on a read-only
 * connection and building one entity per row, in rowid order. The positions of the four columns
 * are looked up once before the loop. The statement is closed in finally whatever happens.
 */
package com.jalvovan.infra.database.userinfo.dao

import androidx.room.RoomDatabase
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement

import com.jalvovan.infra.database.userinfo.entity.DeprecatedSearchWordsEntity

import kotlin.reflect.KClass

@Suppress("ktlint:standard:backing-property-naming", "UNCHECKED_CAST")
public class DeprecatedSearchWordsDao_Impl(
    private val __db: RoomDatabase,
) : DeprecatedSearchWordsDao {
    override suspend fun getAll(): List<DeprecatedSearchWordsEntity> {
        val _sql: String = "SELECT * FROM SearchWords ORDER BY rowid"
        return performSuspending(__db, true, false) { _connection ->
            val _stmt: SQLiteStatement = _connection.prepare(_sql)
            try {
                // SELECT * does not return SQLite's implicit rowid, so this lookup only succeeds
                // when the table declares a column named rowid; otherwise it throws before any row
                // is read.
                val _columnIndexOfRowid: Int = getColumnIndexOrThrow(_stmt, "rowid")
                val _columnIndexOfAppid: Int = getColumnIndexOrThrow(_stmt, "appid")
                val _columnIndexOfWord: Int = getColumnIndexOrThrow(_stmt, "word")
                val _columnIndexOfTime: Int = getColumnIndexOrThrow(_stmt, "time")
                val _result: MutableList<DeprecatedSearchWordsEntity> = mutableListOf()
                while (_stmt.step()) {
                    val _item: DeprecatedSearchWordsEntity
                    val _tmpRowid: Int
                    // The 64-bit value is narrowed with toInt(), which keeps the low 32 bits:
                    // 2147483648 would become -2147483648.
                    _tmpRowid = _stmt.getLong(_columnIndexOfRowid).toInt()
                    val _tmpAppid: String?
                    if (_stmt.isNull(_columnIndexOfAppid)) {
                        _tmpAppid = null
                    } else {
                        _tmpAppid = _stmt.getText(_columnIndexOfAppid)
                    }
                    val _tmpWord: String?
                    if (_stmt.isNull(_columnIndexOfWord)) {
                        _tmpWord = null
                    } else {
                        _tmpWord = _stmt.getText(_columnIndexOfWord)
                    }
                    val _tmpTime: String?
                    if (_stmt.isNull(_columnIndexOfTime)) {
                        _tmpTime = null
                    } else {
                        _tmpTime = _stmt.getText(_columnIndexOfTime)
                    }
                    // The rowid column ends up in the entity field rowId.
                    _item =
                        DeprecatedSearchWordsEntity(
                            rowId = _tmpRowid,
                            appId = _tmpAppid,
                            word = _tmpWord,
                            time = _tmpTime,
                        )
                    _result.add(_item)
                }
                _result
            } finally {
                // Releases the prepared statement on both normal return and exception.
                _stmt.close()
            }
        }
    }

    public companion object {
        /**
         * No type converters are required, as every column maps to Int or String.
         */
        public fun getRequiredConverters(): List<KClass<*>> =
            emptyList()
    }
}
