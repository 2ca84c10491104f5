/*
 * Implements DeprecatedBookmarkDao over the RoomDatabase given at construction. getAll prepares
 * the Bookmark SELECT on a read-only, non-transactional connection and locates its six columns by
 * name. For each row it copies rowid, four nullable text fields and the nullable BookOrder integer
 * into a DeprecatedBookmarkEntity. Each entity is appended in turn, so the list keeps rowid order.
 */
package com.jalvovan.infra.database.userinfo.dao

import androidx.room.RoomDatabase
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement

import com.jalvovan.infra.database.userinfo.entity.DeprecatedBookmarkEntity

import kotlin.reflect.KClass

@Suppress("deprecation")
internal class DeprecatedBookmarkDao_Impl(
    __db: RoomDatabase,
) : DeprecatedBookmarkDao {
    private val __db: RoomDatabase

    init {
        this.__db = __db
    }

    override suspend fun getAll(): List<DeprecatedBookmarkEntity> {
        val _sql: String = "SELECT * FROM Bookmark ORDER BY rowid"
        // The flags request a read-only connection and no transaction. The list the block returns
        // becomes the result of getAll, and any exception from the block propagates out of it.
        return performSuspending(__db, true, false) { _connection ->
            val _stmt: SQLiteStatement = _connection.prepare(_sql)
            try {
                val _columnIndexOfRowid: Int = getColumnIndexOrThrow(_stmt, "rowid")
                val _columnIndexOfPkey: Int = getColumnIndexOrThrow(_stmt, "pkey")
                val _columnIndexOfUid: Int = getColumnIndexOrThrow(_stmt, "uid")
                val _columnIndexOfAnchor: Int = getColumnIndexOrThrow(_stmt, "anchor")
                val _columnIndexOfTitle: Int = getColumnIndexOrThrow(_stmt, "title")
                val _columnIndexOfBookOrder: Int = getColumnIndexOrThrow(_stmt, "BookOrder")
                val _result: MutableList<DeprecatedBookmarkEntity> = mutableListOf()
                // step returns false once the rows run out, so an empty table skips the loop and
                // returns an empty list.
                while (_stmt.step()) {
                    val _item: DeprecatedBookmarkEntity
                    val _tmpRowId: Int
                    _tmpRowId = _stmt.getLong(_columnIndexOfRowid).toInt()
                    val _tmpPkey: String?
                    if (_stmt.isNull(_columnIndexOfPkey)) {
                        _tmpPkey = null
                    } else {
                        _tmpPkey = _stmt.getText(_columnIndexOfPkey)
                    }
                    val _tmpUid: String?
                    if (_stmt.isNull(_columnIndexOfUid)) {
                        _tmpUid = null
                    } else {
                        _tmpUid = _stmt.getText(_columnIndexOfUid)
                    }
                    val _tmpAnchor: String?
                    if (_stmt.isNull(_columnIndexOfAnchor)) {
                        _tmpAnchor = null
                    } else {
                        _tmpAnchor = _stmt.getText(_columnIndexOfAnchor)
                    }
                    val _tmpTitle: String?
                    if (_stmt.isNull(_columnIndexOfTitle)) {
                        _tmpTitle = null
                    } else {
                        _tmpTitle = _stmt.getText(_columnIndexOfTitle)
                    }
                    // BookOrder is checked for NULL before reading because getLong returns a plain
                    // number. With the check, a stored 3 becomes 3 and a NULL becomes null.
                    val _tmpBookOrder: Int?
                    if (_stmt.isNull(_columnIndexOfBookOrder)) {
                        _tmpBookOrder = null
                    } else {
                        _tmpBookOrder = _stmt.getLong(_columnIndexOfBookOrder).toInt()
                    }
                    // Arguments are positional, so their order must match the entity constructor.
                    // The four text values are all String?, and swapping two would still compile
                    // but put data in the wrong fields.
                    _item =
                        DeprecatedBookmarkEntity(_tmpRowId,_tmpPkey,_tmpUid,_tmpAnchor,_tmpTitle,_tmpBookOrder)
                    _result.add(_item)
                }
                return@performSuspending _result
            } finally {
                // Released in finally, so a failed lookup or step does not leave the statement
                // open.
                _stmt.close()
            }
        }
    }

    companion object {
        public fun getRequiredConverters(): List<KClass<*>> = emptyList()
    }
}
