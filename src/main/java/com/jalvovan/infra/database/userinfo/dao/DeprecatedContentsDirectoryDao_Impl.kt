/*
 * Implements DeprecatedContentsDirectoryDao on the RoomDatabase passed in. getAll runs the
 * ContentsDirectory SELECT on a read-only connection outside a transaction and finds the Id,
 * DirectoryId, pkey and AppOrder columns by name. It turns each row into a
 * DeprecatedContentsDirectoryEntity, and every field, Id included, goes through a NULL check.
 */
package com.jalvovan.infra.database.userinfo.dao

import androidx.room.RoomDatabase
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement

import com.jalvovan.infra.database.userinfo.entity.DeprecatedContentsDirectoryEntity

import kotlin.reflect.KClass

@Suppress("deprecation")
internal class DeprecatedContentsDirectoryDao_Impl(
    __db: RoomDatabase,
) : DeprecatedContentsDirectoryDao {
    private val __db: RoomDatabase

    init {
        this.__db = __db
    }

    override suspend fun getAll(): List<DeprecatedContentsDirectoryEntity> {
        val _sql: String = "SELECT * FROM ContentsDirectory ORDER BY rowid"
        return performSuspending(__db, true, false) { _connection ->
            val _stmt: SQLiteStatement = _connection.prepare(_sql)
            try {
                // No rowid column is looked up. Rows are sorted by rowid in SQL, but the entity's
                // identity comes from the Id column, which may be null.
                val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "Id")
                val _columnIndexOfDirectoryId: Int = getColumnIndexOrThrow(_stmt, "DirectoryId")
                val _columnIndexOfPkey: Int = getColumnIndexOrThrow(_stmt, "pkey")
                val _columnIndexOfAppOrder: Int = getColumnIndexOrThrow(_stmt, "AppOrder")
                val _result: MutableList<DeprecatedContentsDirectoryEntity> = mutableListOf()
                while (_stmt.step()) {
                    val _item: DeprecatedContentsDirectoryEntity
                    // Id and DirectoryId are nullable integers narrowed from 64 bits with toInt. A
                    // NULL in either stays null.
                    val _tmpId: Int?
                    if (_stmt.isNull(_columnIndexOfId)) {
                        _tmpId = null
                    } else {
                        _tmpId = _stmt.getLong(_columnIndexOfId).toInt()
                    }
                    val _tmpDirectoryId: Int?
                    if (_stmt.isNull(_columnIndexOfDirectoryId)) {
                        _tmpDirectoryId = null
                    } else {
                        _tmpDirectoryId = _stmt.getLong(_columnIndexOfDirectoryId).toInt()
                    }
                    val _tmpPkey: String?
                    if (_stmt.isNull(_columnIndexOfPkey)) {
                        _tmpPkey = null
                    } else {
                        _tmpPkey = _stmt.getText(_columnIndexOfPkey)
                    }
                    val _tmpAppOrder: Int?
                    if (_stmt.isNull(_columnIndexOfAppOrder)) {
                        _tmpAppOrder = null
                    } else {
                        _tmpAppOrder = _stmt.getLong(_columnIndexOfAppOrder).toInt()
                    }
                    _item =
                        DeprecatedContentsDirectoryEntity(_tmpId,_tmpDirectoryId,_tmpPkey,_tmpAppOrder)
                    _result.add(_item)
                }
                // With no rows the loop never runs and an empty list is returned.
                return@performSuspending _result
            } finally {
                _stmt.close()
            }
        }
    }

    companion object {
        /**
         * No converters are needed, since each column maps to Int or String.
         */
        public fun getRequiredConverters(): List<KClass<*>> = emptyList()
    }
}
