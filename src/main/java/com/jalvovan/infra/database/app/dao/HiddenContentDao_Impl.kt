/*
 * Runs HiddenContentDao's statements against the given database. Inserts go through one shared
 * adapter built in init. Every call borrows a connection from performSuspending: the two selects
 * get a read-only connection without a transaction, while the inserts and the delete get a
 * writable one inside a transaction. Each prepared statement is closed in a finally block, so an
 * exception while binding or reading still releases it.
 */
package com.jalvovan.infra.database.app.dao

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import com.jalvovan.infra.database.app.entity.HiddenContentEntity
import kotlin.reflect.KClass

class HiddenContentDao_Impl(
  __db: RoomDatabase,
) : HiddenContentDao {
  private val __db: RoomDatabase

  private val __insertAdapterOfHiddenContentEntity: EntityInsertAdapter<HiddenContentEntity>

  init {
    this.__db = __db
    // The adapter writes SystemCode, then pkey. OR ABORT makes a row that violates a table
    // constraint throw rather than overwrite.
    this.__insertAdapterOfHiddenContentEntity = object : EntityInsertAdapter<HiddenContentEntity>()
        {
      protected override fun createQuery(): String =
          "INSERT OR ABORT INTO `HiddenContent` (`SystemCode`,`pkey`) VALUES (?,?)"

      protected override fun bind(statement: SQLiteStatement, entity: HiddenContentEntity) {
        statement.bindText(1, entity.systemCode)
        statement.bindText(2, entity.productKey)
      }
    }
  }

  override suspend fun insert(entity: HiddenContentEntity): Unit = performSuspending(__db, false,
      true) { _connection ->
    __insertAdapterOfHiddenContentEntity.insert(_connection, entity)
  }

  /**
   * The whole list is inserted in one transaction, so a failing row throws and none of the list is
   * kept.
   */
  override suspend fun insert(entities: List<HiddenContentEntity>): Unit = performSuspending(__db,
      false, true) { _connection ->
    __insertAdapterOfHiddenContentEntity.insert(_connection, entities)
  }

  override suspend fun getEntities(systemCode: String): List<HiddenContentEntity> {
    val _sql: String = "SELECT * FROM HiddenContent WHERE SystemCode = ?"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, systemCode)
        // pkey is the column that backs productKey. Both indices are found once before the loop,
        // and getColumnIndexOrThrow fails if the result lacks either column.
        val _columnIndexOfSystemCode: Int = getColumnIndexOrThrow(_stmt, "SystemCode")
        val _columnIndexOfProductKey: Int = getColumnIndexOrThrow(_stmt, "pkey")
        val _result: MutableList<HiddenContentEntity> = mutableListOf()
        // Each step advances one row, so an unknown system code gives an empty list, not null.
        while (_stmt.step()) {
          val _item: HiddenContentEntity
          val _tmpSystemCode: String
          _tmpSystemCode = _stmt.getText(_columnIndexOfSystemCode)
          val _tmpProductKey: String
          _tmpProductKey = _stmt.getText(_columnIndexOfProductKey)
          _item = HiddenContentEntity(_tmpSystemCode,_tmpProductKey)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  override suspend fun getEntity(systemCode: String, productKey: String): HiddenContentEntity? {
    val _sql: String = "SELECT * FROM HiddenContent WHERE SystemCode = ? AND pkey = ?"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, systemCode)
        _argIndex = 2
        _stmt.bindText(_argIndex, productKey)
        val _columnIndexOfSystemCode: Int = getColumnIndexOrThrow(_stmt, "SystemCode")
        val _columnIndexOfProductKey: Int = getColumnIndexOrThrow(_stmt, "pkey")
        val _result: HiddenContentEntity?
        if (_stmt.step()) {
          val _tmpSystemCode: String
          _tmpSystemCode = _stmt.getText(_columnIndexOfSystemCode)
          val _tmpProductKey: String
          _tmpProductKey = _stmt.getText(_columnIndexOfProductKey)
          _result = HiddenContentEntity(_tmpSystemCode,_tmpProductKey)
        } else {
          _result = null
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  override suspend fun delete(systemCode: String, productKey: String) {
    val _sql: String = "DELETE FROM HiddenContent WHERE SystemCode = ? AND pkey = ?"
    return performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, systemCode)
        _argIndex = 2
        _stmt.bindText(_argIndex, productKey)
        // Deleting a pair that is not stored matches no row and changes nothing.
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * No type converters are listed because every value bound or read here is plain text.
   */
  public companion object {
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
