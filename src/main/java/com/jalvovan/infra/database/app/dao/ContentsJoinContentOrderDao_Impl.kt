/*
 * Runs the join of Contents with ContentOrder for one system code and turns each result row into a
 * ContentsEntity. The SQL text is the annotated query with its placeholder replaced by ?, and the
 * system code is bound to that placeholder. Column positions are resolved by name before the code
 * steps through rows in the query's order. The statement is closed in a finally block on every
 * path.
 */
package com.jalvovan.infra.database.app.dao

import androidx.room.RoomDatabase
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement

import com.jalvovan.infra.database.app.entity.ContentsEntity

import kotlin.reflect.KClass

@Suppress("UNCHECKED_CAST")
internal class ContentsJoinContentOrderDao_Impl(
    private val db: RoomDatabase,
) : ContentsJoinContentOrderDao {
    /**
     * Returns an empty list when the system code has no contents. Because of the LEFT JOIN,
     * ContentOrder only sets the order and never filters rows out.
     */
    public override suspend fun getEntities(systemCode: String): List<ContentsEntity> {
        val _sql: String =
            "\n            SELECT\n                c.*\n            FROM Contents c\n            LEFT JOIN ContentOrder co\n            ON\n                c.SystemCode = co.SystemCode AND\n                c.pkey = co.pkey\n            WHERE\n                c.SystemCode = ?\n            ORDER BY \n                CASE WHEN co.DisplayOrder IS NULL THEN 1 ELSE 0 END,\n                co.DisplayOrder\n        "
        return performSuspending(db, true, false) { _connection ->
            val _stmt: SQLiteStatement = _connection.prepare(_sql)
            try {
                var _argIndex: Int = 1
                _stmt.bindText(_argIndex, systemCode)
                // The rowid column must be among the c.* columns for this lookup to succeed;
                // otherwise it throws before any row is read.
                val _columnIndexOfRowid: Int =
                    getColumnIndexOrThrow(_stmt, "rowid")
                val _columnIndexOfSystemCode: Int =
                    getColumnIndexOrThrow(_stmt, "SystemCode")
                val _columnIndexOfProductKey: Int =
                    getColumnIndexOrThrow(_stmt, "pkey")
                val _columnIndexOfName: Int =
                    getColumnIndexOrThrow(_stmt, "name")
                val _columnIndexOfLkey: Int =
                    getColumnIndexOrThrow(_stmt, "lkey")
                val _columnIndexOfMask: Int =
                    getColumnIndexOrThrow(_stmt, "mask")
                val _columnIndexOfVer: Int =
                    getColumnIndexOrThrow(_stmt, "ver")
                val _columnIndexOfValid: Int =
                    getColumnIndexOrThrow(_stmt, "valid")
                val _columnIndexOfCopyright: Int =
                    getColumnIndexOrThrow(_stmt, "copyright")
                val _columnIndexOfLastCheckDate: Int =
                    getColumnIndexOrThrow(_stmt, "LastCheckDate")
                val _result: MutableList<ContentsEntity> = mutableListOf()
                // Each step yields one joined row, so a content with two ContentOrder rows
                // produces two entities.
                while (_stmt.step()) {
                    val _item: ContentsEntity
                    val _tmpRowid: Int
                    // The row id is read as a 64-bit value and narrowed to Int.
                    _tmpRowid = _stmt.getLong(_columnIndexOfRowid).toInt()
                    val _tmpSystemCode: String
                    _tmpSystemCode = _stmt.getText(_columnIndexOfSystemCode)
                    val _tmpProductKey: String
                    _tmpProductKey = _stmt.getText(_columnIndexOfProductKey)
                    val _tmpName: String
                    _tmpName = _stmt.getText(_columnIndexOfName)
                    val _tmpLkey: String
                    _tmpLkey = _stmt.getText(_columnIndexOfLkey)
                    val _tmpMask: String
                    _tmpMask = _stmt.getText(_columnIndexOfMask)
                    val _tmpVer: String
                    _tmpVer = _stmt.getText(_columnIndexOfVer)
                    val _tmpValid: String
                    _tmpValid = _stmt.getText(_columnIndexOfValid)
                    val _tmpCopyright: String
                    _tmpCopyright = _stmt.getText(_columnIndexOfCopyright)
                    val _tmpLastCheckDate: String
                    _tmpLastCheckDate = _stmt.getText(_columnIndexOfLastCheckDate)
                    // Arguments follow the constructor's parameter order, from the row id to
                    // LastCheckDate.
                    _item =
                        ContentsEntity(_tmpRowid, _tmpSystemCode, _tmpProductKey, _tmpName,
                            _tmpLkey, _tmpMask, _tmpVer, _tmpValid, _tmpCopyright, _tmpLastCheckDate)
                    _result.add(_item)
                }
                _result
            } finally {
                // Closing in finally frees the statement even when a getter or step throws.
                _stmt.close()
            }
        }
    }

    /**
     * No type converters are needed because every column read is text or an integer.
     */
    public companion object {
        public fun getRequiredConverters(): List<KClass<*>> = emptyList()
    }
}
