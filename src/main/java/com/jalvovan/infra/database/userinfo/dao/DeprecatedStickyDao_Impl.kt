/*
 * Implements the Sticky query: one prepared SELECT runs on a read-only connection without a
 * transaction, and each row becomes an entity, kept in rowid order. Thirteen column positions are
 * resolved before the loop. Each row is then read field by field into nullable temporaries and
 * passed to the entity constructor. Unlike the other tables read in these DAOs, every column here
 * is nullable, so each field is checked for NULL before it is read. The statement is closed in
 * finally on every path.
 */
package com.jalvovan.infra.database.userinfo.dao

import androidx.room.RoomDatabase
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement

import com.jalvovan.infra.database.userinfo.entity.DeprecatedStickyEntity

import kotlin.reflect.KClass

@Suppress("ktlint:standard:backing-property-naming", "UNCHECKED_CAST")
public class DeprecatedStickyDao_Impl(
    private val __db: RoomDatabase,
) : DeprecatedStickyDao {
    override suspend fun getAll(): List<DeprecatedStickyEntity> {
        val _sql: String = "SELECT * FROM Sticky ORDER BY rowid"
        // true requests a read-only connection and false skips a transaction; the list the block
        // builds is what the suspend call returns.
        return performSuspending(__db, true, false) { _connection ->
            val _stmt: SQLiteStatement = _connection.prepare(_sql)
            try {
                // Most column names here are capitalised (Id, Page, StickyOrder), while pkey is
                // lower case; each lookup throws if its name is missing from the result.
                val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "Id")
                val _columnIndexOfPkey: Int = getColumnIndexOrThrow(_stmt, "pkey")
                val _columnIndexOfPage: Int = getColumnIndexOrThrow(_stmt, "Page")
                val _columnIndexOfNombre: Int = getColumnIndexOrThrow(_stmt, "Nombre")
                val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "Name")
                val _columnIndexOfTitle: Int = getColumnIndexOrThrow(_stmt, "Title")
                val _columnIndexOfText: Int = getColumnIndexOrThrow(_stmt, "Text")
                val _columnIndexOfColor: Int = getColumnIndexOrThrow(_stmt, "Color")
                // X and Y are fetched as text, like every column except Id and StickyOrder, so
                // coordinates arrive as strings and nothing here converts them.
                val _columnIndexOfX: Int = getColumnIndexOrThrow(_stmt, "X")
                val _columnIndexOfY: Int = getColumnIndexOrThrow(_stmt, "Y")
                // CDate and UDate are likewise plain text; no date parsing or format check happens
                // in this DAO.
                val _columnIndexOfCDate: Int = getColumnIndexOrThrow(_stmt, "CDate")
                val _columnIndexOfUDate: Int = getColumnIndexOrThrow(_stmt, "UDate")
                val _columnIndexOfStickyOrder: Int = getColumnIndexOrThrow(_stmt, "StickyOrder")
                val _result: MutableList<DeprecatedStickyEntity> = mutableListOf()
                // One entity is built per step(); a false first step() leaves the list empty.
                while (_stmt.step()) {
                    val _item: DeprecatedStickyEntity
                    // Id is nullable, so a row with no Id still maps, with id left null.
                    val _tmpId: Int?
                    if (_stmt.isNull(_columnIndexOfId)) {
                        _tmpId = null
                    } else {
                        // getLong().toInt() keeps the low 32 bits, so a stored 4294967297 would
                        // become 1; StickyOrder below is narrowed the same way.
                        _tmpId = _stmt.getLong(_columnIndexOfId).toInt()
                    }
                    val _tmpPkey: String?
                    if (_stmt.isNull(_columnIndexOfPkey)) {
                        _tmpPkey = null
                    } else {
                        _tmpPkey = _stmt.getText(_columnIndexOfPkey)
                    }
                    val _tmpPage: String?
                    if (_stmt.isNull(_columnIndexOfPage)) {
                        _tmpPage = null
                    } else {
                        _tmpPage = _stmt.getText(_columnIndexOfPage)
                    }
                    val _tmpNombre: String?
                    if (_stmt.isNull(_columnIndexOfNombre)) {
                        _tmpNombre = null
                    } else {
                        _tmpNombre = _stmt.getText(_columnIndexOfNombre)
                    }
                    val _tmpName: String?
                    if (_stmt.isNull(_columnIndexOfName)) {
                        _tmpName = null
                    } else {
                        _tmpName = _stmt.getText(_columnIndexOfName)
                    }
                    val _tmpTitle: String?
                    if (_stmt.isNull(_columnIndexOfTitle)) {
                        _tmpTitle = null
                    } else {
                        _tmpTitle = _stmt.getText(_columnIndexOfTitle)
                    }
                    val _tmpText: String?
                    if (_stmt.isNull(_columnIndexOfText)) {
                        _tmpText = null
                    } else {
                        _tmpText = _stmt.getText(_columnIndexOfText)
                    }
                    val _tmpColor: String?
                    if (_stmt.isNull(_columnIndexOfColor)) {
                        _tmpColor = null
                    } else {
                        _tmpColor = _stmt.getText(_columnIndexOfColor)
                    }
                    val _tmpX: String?
                    if (_stmt.isNull(_columnIndexOfX)) {
                        _tmpX = null
                    } else {
                        _tmpX = _stmt.getText(_columnIndexOfX)
                    }
                    val _tmpY: String?
                    if (_stmt.isNull(_columnIndexOfY)) {
                        _tmpY = null
                    } else {
                        _tmpY = _stmt.getText(_columnIndexOfY)
                    }
                    val _tmpCDate: String?
                    if (_stmt.isNull(_columnIndexOfCDate)) {
                        _tmpCDate = null
                    } else {
                        _tmpCDate = _stmt.getText(_columnIndexOfCDate)
                    }
                    val _tmpUDate: String?
                    if (_stmt.isNull(_columnIndexOfUDate)) {
                        _tmpUDate = null
                    } else {
                        _tmpUDate = _stmt.getText(_columnIndexOfUDate)
                    }
                    val _tmpStickyOrder: Int?
                    if (_stmt.isNull(_columnIndexOfStickyOrder)) {
                        _tmpStickyOrder = null
                    } else {
                        _tmpStickyOrder = _stmt.getLong(_columnIndexOfStickyOrder).toInt()
                    }
                    // Columns map to parameters in camel case; pkey becomes productKey, and CDate
                    // and UDate become cDate and uDate.
                    _item =
                        DeprecatedStickyEntity(
                            id = _tmpId,
                            productKey = _tmpPkey,
                            page = _tmpPage,
                            nombre = _tmpNombre,
                            name = _tmpName,
                            title = _tmpTitle,
                            text = _tmpText,
                            color = _tmpColor,
                            x = _tmpX,
                            y = _tmpY,
                            cDate = _tmpCDate,
                            uDate = _tmpUDate,
                            stickyOrder = _tmpStickyOrder,
                        )
                    _result.add(_item)
                }
                _result
            } finally {
                // finally guarantees the prepared statement is closed even if a column lookup or
                // read throws.
                _stmt.close()
            }
        }
    }

    public companion object {
        /**
         * No converters are registered because each column is read directly as text or integer.
         */
        public fun getRequiredConverters(): List<KClass<*>> =
            emptyList()
    }
}
