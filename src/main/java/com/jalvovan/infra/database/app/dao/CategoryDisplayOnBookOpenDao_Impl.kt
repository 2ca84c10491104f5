/*
 * Implements CategoryDisplayOnBookOpenDao on a RoomDatabase. Every method runs inside
 * performSuspending, where it prepares a SQLite statement, binds its String arguments by 1-based
 * position, steps the statement and closes it in finally. Reads pass isReadOnly true and
 * inTransaction false. Writes pass false and true, so each write runs inside a transaction. Both
 * insert methods share one insert adapter, which holds the INSERT SQL and binds an entity's two
 * columns.
 */
package com.jalvovan.infra.database.app.dao

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement

import com.jalvovan.infra.database.app.entity.CategoryDisplayOnBookOpenEntity

import kotlin.reflect.KClass

@Suppress("UNCHECKED_CAST", "LocalVariableName")
public class CategoryDisplayOnBookOpenDao_Impl(
  __db: RoomDatabase,
) : CategoryDisplayOnBookOpenDao {
  private val __db: RoomDatabase

  /**
   * The adapter is created once in init and reused by insert and insertEntities, for a single
   * entity and for a list.
   */
  private val __insertAdapterOfCategoryDisplayOnBookOpenEntity: EntityInsertAdapter<CategoryDisplayOnBookOpenEntity>
  init {
    this.__db = __db
    this.__insertAdapterOfCategoryDisplayOnBookOpenEntity = object : EntityInsertAdapter<CategoryDisplayOnBookOpenEntity>() {
      // OR ABORT makes a key conflict throw instead of being skipped.
      protected override fun createQuery(): String =
          "INSERT OR ABORT INTO `CategoryDisplayOnBookOpen` (`SystemCode`,`pkey`) VALUES (?,?)"

      // Positions 1 and 2 follow the column order SystemCode, pkey in createQuery. Swapping either
      // bind would store the values in the wrong columns.
      protected override fun bind(statement: SQLiteStatement, entity: CategoryDisplayOnBookOpenEntity) {
        statement.bindText(1, entity.systemCode)
        statement.bindText(2, entity.productKey)
      }
    }
  }

  public override suspend fun getEntities(systemCode: String): List<CategoryDisplayOnBookOpenEntity> {
    val _sql: String = "SELECT * FROM CategoryDisplayOnBookOpen WHERE SystemCode = ?"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, systemCode)
        // Column indexes are looked up by name once, before the loop, so SELECT * works whatever
        // the table's column order. If a column is missing, the lookup throws.
        val _columnIndexOfSystemCode: Int = getColumnIndexOrThrow(_stmt, "SystemCode")
        val _columnIndexOfProductKey: Int = getColumnIndexOrThrow(_stmt, "pkey")
        val _result: MutableList<CategoryDisplayOnBookOpenEntity> = mutableListOf()
        // Each step() that returns true yields one row. When nothing matches, the result is an
        // empty list, not null.
        while (_stmt.step()) {
          val _item: CategoryDisplayOnBookOpenEntity
          val _tmpSystemCode: String
          _tmpSystemCode = _stmt.getText(_columnIndexOfSystemCode)
          val _tmpProductKey: String
          _tmpProductKey = _stmt.getText(_columnIndexOfProductKey)
          _item = CategoryDisplayOnBookOpenEntity(_tmpSystemCode, _tmpProductKey)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  public override suspend fun getEntity(systemCode: String, productKey: String): CategoryDisplayOnBookOpenEntity? {
    val _sql: String = "SELECT * FROM CategoryDisplayOnBookOpen WHERE SystemCode = ? AND pkey = ?"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, systemCode)
        _argIndex = 2
        _stmt.bindText(_argIndex, productKey)
        val _columnIndexOfSystemCode: Int = getColumnIndexOrThrow(_stmt, "SystemCode")
        val _columnIndexOfProductKey: Int = getColumnIndexOrThrow(_stmt, "pkey")
        val _result: CategoryDisplayOnBookOpenEntity?
        if (_stmt.step()) {
          val _tmpSystemCode: String
          _tmpSystemCode = _stmt.getText(_columnIndexOfSystemCode)
          val _tmpProductKey: String
          _tmpProductKey = _stmt.getText(_columnIndexOfProductKey)
          _result = CategoryDisplayOnBookOpenEntity(_tmpSystemCode, _tmpProductKey)
        } else {
          _result = null
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  public override suspend fun insert(entity: CategoryDisplayOnBookOpenEntity): Unit = performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfCategoryDisplayOnBookOpenEntity.insert(_connection, entity)
  }

  /**
   * The whole list is inserted in one transaction. A failure partway through, such as a constraint
   * failure on the third of five rows, rolls back the first two rows as well.
   */
  public override suspend fun insertEntities(entities: List<CategoryDisplayOnBookOpenEntity>): Unit = performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfCategoryDisplayOnBookOpenEntity.insert(_connection, entities)
  }

  public override suspend fun delete(systemCode: String, productKey: String) {
    val _sql: String = "DELETE FROM CategoryDisplayOnBookOpen WHERE SystemCode = ? AND pkey = ?"
    return performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, systemCode)
        _argIndex = 2
        _stmt.bindText(_argIndex, productKey)
        // A single step() runs the DELETE. No count of removed rows comes back, and matching
        // nothing is not an error.
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  public override suspend fun deleteEntities(systemCode: String) {
    val _sql: String = "DELETE FROM CategoryDisplayOnBookOpen WHERE SystemCode = ?"
    return performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, systemCode)
        // This removes every row with that SystemCode, whatever its pkey.
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * The list is empty because no type converter is needed: both columns are bound and read as
   * plain text.
   */
  public companion object {
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
