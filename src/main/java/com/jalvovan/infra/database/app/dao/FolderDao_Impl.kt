/*
 * Runs the Folder table's reads and writes for one system code at a time. Batch inserts reuse an
 * insert adapter that binds a FolderEntity's three text fields. Every other call prepares its SQL,
 * binds arguments by placeholder position, steps once and closes the statement in finally. Lookups
 * read at most one row and return null when the query yields none. Reads run read-only through
 * performSuspending, and writes run in a transaction.
 */
package com.jalvovan.infra.database.app.dao

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement

import com.jalvovan.infra.database.app.entity.FolderEntity

import kotlin.reflect.KClass

@Suppress("UNCHECKED_CAST")
internal class FolderDao_Impl(
    private val db: RoomDatabase,
) : FolderDao {
    /**
     * INSERT OR ABORT makes a constraint conflict throw instead of replacing the existing row.
     */
    private val insertAdapterOfFolderEntity: EntityInsertAdapter<FolderEntity> =
        object : EntityInsertAdapter<FolderEntity>() {
                protected override fun createQuery(): String =
                    "INSERT OR ABORT INTO `Folder` (`SystemCode`,`Id`,`Name`) VALUES (?,?,?)"

                protected override fun bind(statement: SQLiteStatement, entity: FolderEntity) {
                    statement.bindText(1, entity.systemCode)
                    statement.bindText(2, entity.id)
                    statement.bindText(3, entity.name)
                }
            }

    /**
     * Writes the whole list in one transaction, so a failing row aborts and rolls back the whole
     * batch.
     */
    public override suspend fun insertAll(entities: List<FolderEntity>): Unit =
        performSuspending(db, false, true) { _connection ->
            insertAdapterOfFolderEntity.insert(_connection, entities)
        }

    /**
     * SQL identifiers ignore case in SQLite, so id in the WHERE clause matches the Id column.
     */
    public override suspend fun getEntityById(systemCode: String, id: String): FolderEntity? {
        val _sql: String = "SELECT * FROM Folder WHERE SystemCode = ? AND id = ?"
        return performSuspending(db, true, false) { _connection ->
            val _stmt: SQLiteStatement = _connection.prepare(_sql)
            try {
                var _argIndex: Int = 1
                _stmt.bindText(_argIndex, systemCode)
                _argIndex = 2
                _stmt.bindText(_argIndex, id)
                val _columnIndexOfSystemCode: Int =
                    getColumnIndexOrThrow(_stmt, "SystemCode")
                val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "Id")
                val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "Name")
                val _result: FolderEntity?
                if (_stmt.step()) {
                    val _tmpSystemCode: String
                    _tmpSystemCode = _stmt.getText(_columnIndexOfSystemCode)
                    val _tmpId: String
                    _tmpId = _stmt.getText(_columnIndexOfId)
                    val _tmpName: String
                    _tmpName = _stmt.getText(_columnIndexOfName)
                    _result = FolderEntity(_tmpSystemCode, _tmpId, _tmpName)
                } else {
                    _result = null
                }
                _result
            } finally {
                _stmt.close()
            }
        }
    }

    /**
     * Matches the stored name exactly under the column's collation. When names are duplicated, the
     * first row the query yields wins.
     */
    public override suspend fun getEntityByName(systemCode: String, name: String): FolderEntity? {
        val _sql: String = "SELECT * FROM Folder WHERE SystemCode = ? AND Name = ?"
        return performSuspending(db, true, false) { _connection ->
            val _stmt: SQLiteStatement = _connection.prepare(_sql)
            try {
                var _argIndex: Int = 1
                _stmt.bindText(_argIndex, systemCode)
                _argIndex = 2
                _stmt.bindText(_argIndex, name)
                val _columnIndexOfSystemCode: Int =
                    getColumnIndexOrThrow(_stmt, "SystemCode")
                val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "Id")
                val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "Name")
                val _result: FolderEntity?
                if (_stmt.step()) {
                    val _tmpSystemCode: String
                    _tmpSystemCode = _stmt.getText(_columnIndexOfSystemCode)
                    val _tmpId: String
                    _tmpId = _stmt.getText(_columnIndexOfId)
                    val _tmpName: String
                    _tmpName = _stmt.getText(_columnIndexOfName)
                    _result = FolderEntity(_tmpSystemCode, _tmpId, _tmpName)
                } else {
                    _result = null
                }
                _result
            } finally {
                _stmt.close()
            }
        }
    }

    /**
     * Binds the same three values in the same order as the insert adapter, but for a single row
     * without an entity object.
     */
    public override suspend fun insert(
        systemCode: String,
        id: String,
        name: String,
    ) {
        val _sql: String = "INSERT INTO Folder (SystemCode, Id, Name) VALUES (?, ?, ?)"
        return performSuspending(db, false, true) { _connection ->
            val _stmt: SQLiteStatement = _connection.prepare(_sql)
            try {
                var _argIndex: Int = 1
                _stmt.bindText(_argIndex, systemCode)
                _argIndex = 2
                _stmt.bindText(_argIndex, id)
                _argIndex = 3
                _stmt.bindText(_argIndex, name)
                _stmt.step()
            } finally {
                _stmt.close()
            }
        }
    }

    /**
     * Placeholders are numbered left to right, so the new name from the SET clause is bound at 1,
     * before systemCode at 2 and id at 3. Swapping them would match no folder.
     */
    public override suspend fun updateName(
        systemCode: String,
        id: String,
        name: String,
    ) {
        val _sql: String = "UPDATE Folder SET Name = ? WHERE SystemCode = ? AND id = ?"
        return performSuspending(db, false, true) { _connection ->
            val _stmt: SQLiteStatement = _connection.prepare(_sql)
            try {
                var _argIndex: Int = 1
                _stmt.bindText(_argIndex, name)
                _argIndex = 2
                _stmt.bindText(_argIndex, systemCode)
                _argIndex = 3
                _stmt.bindText(_argIndex, id)
                _stmt.step()
            } finally {
                _stmt.close()
            }
        }
    }

    /**
     * Deleting a folder that does not exist changes nothing and does not throw.
     */
    public override suspend fun deleteFolder(systemCode: String, id: String) {
        val _sql: String = "DELETE FROM Folder WHERE SystemCode = ? AND id = ?"
        return performSuspending(db, false, true) { _connection ->
            val _stmt: SQLiteStatement = _connection.prepare(_sql)
            try {
                var _argIndex: Int = 1
                _stmt.bindText(_argIndex, systemCode)
                _argIndex = 2
                _stmt.bindText(_argIndex, id)
                _stmt.step()
            } finally {
                _stmt.close()
            }
        }
    }

    /**
     * No type converters are needed because every column is plain text.
     */
    public companion object {
        public fun getRequiredConverters(): List<KClass<*>> = emptyList()
    }
}
