/*
 * Runs FolderOrderDao's statements on the given database. Writes go through performSuspending with
 * a writable connection inside a transaction, and reads go through a read-only connection without
 * one. Each statement is prepared, bound by 1-based position and stepped. It is then closed in a
 * finally block, so a failed bind or step still releases it.
 */
package com.jalvovan.infra.database.app.dao

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import com.jalvovan.infra.database.app.entity.FolderOrderEntity
import kotlin.reflect.KClass

class FolderOrderDao_Impl(
  __db: RoomDatabase,
) : FolderOrderDao {
  private val __db: RoomDatabase

  private val __insertAdapterOfFolderOrderEntity: EntityInsertAdapter<FolderOrderEntity>

  init {
    this.__db = __db
    // The insert adapter binds SystemCode, Id and DisplayOrder in column order. OR ABORT makes a
    // row that breaks a table constraint throw instead of replacing the stored row.
    this.__insertAdapterOfFolderOrderEntity = object : EntityInsertAdapter<FolderOrderEntity>() {
      protected override fun createQuery(): String =
          "INSERT OR ABORT INTO `FolderOrder` (`SystemCode`,`Id`,`DisplayOrder`) VALUES (?,?,?)"

      protected override fun bind(statement: SQLiteStatement, entity: FolderOrderEntity) {
        statement.bindText(1, entity.systemCode)
        statement.bindText(2, entity.id)
        statement.bindLong(3, entity.order.toLong())
      }
    }
  }

  override suspend fun insert(entity: FolderOrderEntity): Unit = performSuspending(__db, false,
      true) { _connection ->
    __insertAdapterOfFolderOrderEntity.insert(_connection, entity)
  }

  /**
   * All rows share one transaction, so a conflict on any row throws and leaves none of the list
   * inserted.
   */
  override suspend fun insert(entities: List<FolderOrderEntity>): Unit = performSuspending(__db,
      false, true) { _connection ->
    __insertAdapterOfFolderOrderEntity.insert(_connection, entities)
  }

  override suspend fun getMaxDisplayOrder(systemCode: String): Int? {
    val _sql: String = "SELECT MAX(DisplayOrder) FROM FolderOrder WHERE SystemCode = ?"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, systemCode)
        val _result: Int?
        if (_stmt.step()) {
          val _tmp: Int?
          if (_stmt.isNull(0)) {
            _tmp = null
          } else {
            _tmp = _stmt.getLong(0).toInt()
          }
          _result = _tmp
        } else {
          _result = null
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  override suspend fun delete(systemCode: String, id: String) {
    val _sql: String = "DELETE FROM FolderOrder WHERE SystemCode = ? AND Id = ?"
    return performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, systemCode)
        _argIndex = 2
        _stmt.bindText(_argIndex, id)
        // Stepping once runs the delete; if no row matches, nothing changes.
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  override suspend fun updateDisplayOrder(
    systemCode: String,
    id: String,
    order: Int,
  ) {
    val _sql: String = "UPDATE FolderOrder SET DisplayOrder = ? WHERE SystemCode = ? AND Id = ?"
    return performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        // The new order binds first because SET's placeholder comes before the two in WHERE.
        _stmt.bindLong(_argIndex, order.toLong())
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

  public companion object {
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
