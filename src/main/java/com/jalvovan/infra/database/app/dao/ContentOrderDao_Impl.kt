/*
 * Stores and reads the display order of content items for each system code in the ContentOrder
 * table, with one row per product key holding its parent folder id and a numeric position. Inserts
 * go through a reusable insert adapter that binds an entity's four fields into a prepared INSERT.
 * Reads and deletes prepare their own SQL, bind the system code and a second key where one is
 * needed, and step the statement. Every call runs through performSuspending on the shared
 * RoomDatabase: reads are flagged read-only and writes run in a transaction. Each prepared
 * statement is closed in a finally block whether or not the work throws.
 */
package com.jalvovan.infra.database.app.dao

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement

import com.jalvovan.infra.database.app.entity.ContentOrderEntity

import kotlin.reflect.KClass

@Suppress("UNCHECKED_CAST")
internal class ContentOrderDao_Impl(
    private val db: RoomDatabase,
) : ContentOrderDao {
    /**
     * INSERT OR ABORT makes a constraint conflict fail the statement with an exception instead of
     * replacing or skipping the row. Because insert runs inside a transaction, rows of the same
     * list that were already written are rolled back with it.
     */
    private val insertAdapterOfContentOrderEntity: EntityInsertAdapter<ContentOrderEntity> =
        object : EntityInsertAdapter<ContentOrderEntity>() {
                protected override fun createQuery(): String =
                    "INSERT OR ABORT INTO `ContentOrder` (`SystemCode`,`pkey`,`ParentFolderId`,`DisplayOrder`) VALUES (?,?,?,?)"

                // Indexes 1 to 4 must follow the column list in createQuery. The order is widened
                // to Long because SQLite integers are bound as 64-bit values.
                protected override fun bind(statement: SQLiteStatement, entity: ContentOrderEntity) {
                    statement.bindText(1, entity.systemCode)
                    statement.bindText(2, entity.productKey)
                    statement.bindText(3, entity.parentFolderId)
                    statement.bindLong(4, entity.order.toLong())
                }
            }

    /**
     * Writes the whole list in one write transaction, and an empty list inserts nothing.
     */
    public override suspend fun insert(entities: List<ContentOrderEntity>): Unit =
        performSuspending(db, false, true) { _connection ->
            insertAdapterOfContentOrderEntity.insert(_connection, entities)
        }

    /**
     * Returns every row for the system code in ascending DisplayOrder, or an empty list when none
     * match. Rows with equal DisplayOrder come back in no defined order.
     */
    public override suspend fun getEntities(systemCode: String): List<ContentOrderEntity> {
        val _sql: String =
            "SELECT * FROM ContentOrder WHERE SystemCode = ? ORDER BY DisplayOrder"
        return performSuspending(db, true, false) { _connection ->
            val _stmt: SQLiteStatement = _connection.prepare(_sql)
            try {
                var _argIndex: Int = 1
                _stmt.bindText(_argIndex, systemCode)
                // Column positions are looked up by name because SELECT * follows the table's
                // column order. A missing column makes the lookup throw before any row is read.
                val _columnIndexOfSystemCode: Int =
                    getColumnIndexOrThrow(_stmt, "SystemCode")
                val _columnIndexOfProductKey: Int =
                    getColumnIndexOrThrow(_stmt, "pkey")
                val _columnIndexOfParentFolderId: Int =
                    getColumnIndexOrThrow(_stmt, "ParentFolderId")
                val _columnIndexOfOrder: Int =
                    getColumnIndexOrThrow(_stmt, "DisplayOrder")
                val _result: MutableList<ContentOrderEntity> = mutableListOf()
                while (_stmt.step()) {
                    val _item: ContentOrderEntity
                    val _tmpSystemCode: String
                    _tmpSystemCode = _stmt.getText(_columnIndexOfSystemCode)
                    val _tmpProductKey: String
                    _tmpProductKey = _stmt.getText(_columnIndexOfProductKey)
                    val _tmpParentFolderId: String
                    _tmpParentFolderId = _stmt.getText(_columnIndexOfParentFolderId)
                    val _tmpOrder: Int
                    // The value is read as a Long and narrowed to Int, mirroring the widening in
                    // bind.
                    _tmpOrder = _stmt.getLong(_columnIndexOfOrder).toInt()
                    _item =
                        ContentOrderEntity(_tmpSystemCode, _tmpProductKey, _tmpParentFolderId,
                            _tmpOrder)
                    _result.add(_item)
                }
                _result
            } finally {
                // Closing in finally frees the statement even when binding, stepping or a getter
                // throws.
                _stmt.close()
            }
        }
    }

    /**
     * A single step runs the DELETE, and matching no rows is not an error.
     */
    public override suspend fun delete(systemCode: String) {
        val _sql: String = "DELETE FROM ContentOrder WHERE SystemCode = ?"
        return performSuspending(db, false, true) { _connection ->
            val _stmt: SQLiteStatement = _connection.prepare(_sql)
            try {
                var _argIndex: Int = 1
                _stmt.bindText(_argIndex, systemCode)
                _stmt.step()
            } finally {
                _stmt.close()
            }
        }
    }

    /**
     * Removes only the rows for one product key within the system code and leaves the other order
     * rows in place.
     */
    public override suspend fun deleteByProductKey(systemCode: String, productKey: String) {
        val _sql: String = "DELETE FROM ContentOrder WHERE SystemCode = ? AND pkey = ?"
        return performSuspending(db, false, true) { _connection ->
            val _stmt: SQLiteStatement = _connection.prepare(_sql)
            try {
                var _argIndex: Int = 1
                _stmt.bindText(_argIndex, systemCode)
                _argIndex = 2
                _stmt.bindText(_argIndex, productKey)
                _stmt.step()
            } finally {
                _stmt.close()
            }
        }
    }

    /**
     * Removes the order rows of every product placed in one parent folder of the system code. Rows
     * in other folders are untouched.
     */
    public override suspend fun deleteByParentFolderId(systemCode: String, parentFolderId: String) {
        val _sql: String =
            "DELETE FROM ContentOrder WHERE SystemCode = ? AND ParentFolderId = ?"
        return performSuspending(db, false, true) { _connection ->
            val _stmt: SQLiteStatement = _connection.prepare(_sql)
            try {
                var _argIndex: Int = 1
                _stmt.bindText(_argIndex, systemCode)
                _argIndex = 2
                _stmt.bindText(_argIndex, parentFolderId)
                _stmt.step()
            } finally {
                _stmt.close()
            }
        }
    }

    /**
     * No type converters are needed because every bound column is plain text or an integer.
     */
    public companion object {
        public fun getRequiredConverters(): List<KClass<*>> = emptyList()
    }
}
