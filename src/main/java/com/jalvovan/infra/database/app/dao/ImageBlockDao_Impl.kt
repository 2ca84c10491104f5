/*
 * Writes, counts and deletes ImageBlock rows through Room, each scoped by a SystemCode and pkey
 * pair. Two insert adapters are built once in init and differ only in how they handle conflicts.
 * Writes run inside a transaction on a writable connection, while count runs read-only without
 * one. Every statement binds its parameters by 1-based position, in the column order of its SQL
 * text.
 */
package com.jalvovan.infra.database.app.dao

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement

import com.jalvovan.infra.database.app.entity.ImageBlockEntity

import kotlin.reflect.KClass

@Suppress("ClassName", "WeakerAccess", "unchecked")
internal class ImageBlockDao_Impl(
  __db: RoomDatabase,
) : ImageBlockDao {
  private val __db: RoomDatabase

  /**
   * Used by insert: a row that breaks a uniqueness constraint is skipped silently, and the rest of
   * the list is still written.
   */
  private val __insertOrIgnoreAdapterOfImageBlockEntity: EntityInsertAdapter<ImageBlockEntity>

  /**
   * Used by insertAll: a conflicting row aborts with an exception, and because the call runs in a
   * transaction, the rows before it in the list are rolled back too.
   */
  private val __insertOrAbortAdapterOfImageBlockEntity: EntityInsertAdapter<ImageBlockEntity>
  init {
    this.__db = __db
    this.__insertOrIgnoreAdapterOfImageBlockEntity = object : EntityInsertAdapter<ImageBlockEntity>() {
      protected override fun createQuery(): String = "INSERT OR IGNORE INTO `ImageBlock` (`SystemCode`,`pkey`,`uid`,`fileName`) VALUES (?,?,?,?)"

      protected override fun bind(statement: SQLiteStatement, entity: ImageBlockEntity) {
        statement.bindText(1, entity.systemCode)
        statement.bindText(2, entity.productKey)
        statement.bindText(3, entity.uid)
        statement.bindText(4, entity.fileName)
      }
    }
    this.__insertOrAbortAdapterOfImageBlockEntity = object : EntityInsertAdapter<ImageBlockEntity>() {
      protected override fun createQuery(): String = "INSERT OR ABORT INTO `ImageBlock` (`SystemCode`,`pkey`,`uid`,`fileName`) VALUES (?,?,?,?)"

      protected override fun bind(statement: SQLiteStatement, entity: ImageBlockEntity) {
        statement.bindText(1, entity.systemCode)
        statement.bindText(2, entity.productKey)
        statement.bindText(3, entity.uid)
        statement.bindText(4, entity.fileName)
      }
    }
  }

  public override suspend fun insert(entities: List<ImageBlockEntity>): Unit = performSuspending(__db, false, true) { _connection ->
    __insertOrIgnoreAdapterOfImageBlockEntity.insert(_connection, entities)
  }

  public override suspend fun insertAll(entities: List<ImageBlockEntity>): Unit = performSuspending(__db, false, true) { _connection ->
    __insertOrAbortAdapterOfImageBlockEntity.insert(_connection, entities)
  }

  /**
   * Returns how many blocks share the given SystemCode and pkey; COUNT(*) without GROUP BY yields
   * exactly one row, so the 0 branch only covers a step that returns no row.
   */
  public override suspend fun count(systemCode: String, productKey: String): Int = performSuspending(__db, true, false) { _connection ->
    val _sql: String = "SELECT COUNT(*) FROM ImageBlock WHERE SystemCode = ? AND pkey = ?"
    _connection.prepare(_sql).use { _stmt ->
      var _argIndex: Int = 1
      _stmt.bindText(_argIndex, systemCode)
      _argIndex = 2
      _stmt.bindText(_argIndex, productKey)
      val _result: Int
      if (_stmt.step()) {
        val _tmp: kotlin.Int
        // SQLite hands the count back as a 64-bit value, and toInt narrows it to Int.
        _tmp = _stmt.getLong(0).toInt()
        _result = _tmp
      } else {
        _result = 0
      }
      _result
    }
  }

  /**
   * Removes every block for the pair; matching no rows is not an error, and a single step runs the
   * DELETE because it produces no result rows.
   */
  public override suspend fun delete(systemCode: String, productKey: String): Unit = performSuspending(__db, false, true) { _connection ->
    val _sql: String = "DELETE FROM ImageBlock WHERE SystemCode = ? AND pkey = ?"
    _connection.prepare(_sql).use { _stmt ->
      var _argIndex: Int = 1
      _stmt.bindText(_argIndex, systemCode)
      _argIndex = 2
      _stmt.bindText(_argIndex, productKey)
      _stmt.step()
    }
  }

  public companion object {
    /**
     * Empty because every column here is bound and read as plain text, so no type converters are
     * needed.
     */
    public val requiredConverters: List<KClass<*>>
      get() = emptyList()
  }
}
