/*
 * Stores and removes License rows through Room, each call running its SQL on a connection from
 * performSuspending in a writable transaction. The two adapters built in init bind SystemCode,
 * pkey and LastCheckedDate the same way and differ only in conflict handling. Because of that,
 * insert fails on a clashing row while upsert replaces it. The deletes prepare their own statement
 * on each call and close it afterwards.
 */
package com.jalvovan.infra.database.app.dao

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import com.jalvovan.infra.database.app.entity.LicenseEntity
import kotlin.reflect.KClass

public class LicenseDao_Impl(
  __db: RoomDatabase,
) : LicenseDao {
  private val __db: RoomDatabase

  private val __insertAdapterOfLicenseEntity: EntityInsertAdapter<LicenseEntity>

  private val __upsertAdapterOfLicenseEntity: EntityInsertAdapter<LicenseEntity>
  init {
    this.__db = __db
    this.__insertAdapterOfLicenseEntity = object : EntityInsertAdapter<LicenseEntity>() {
      // Conflict mode ABORT: a row that breaks a unique or primary-key constraint makes the
      // statement fail and the call throw rather than overwrite.
      protected override fun createQuery(): String = "INSERT OR ABORT INTO `License` (`SystemCode`,`pkey`,`LastCheckedDate`) VALUES (?,?,?)"

      protected override fun bind(statement: SQLiteStatement, entity: LicenseEntity) {
        statement.bindText(1, entity.systemCode)
        statement.bindText(2, entity.productKey)
        // The date is stored as the Long that LocalDateTimeConverter returns; when that is null,
        // parameter 3 is bound to SQL NULL.
        val _tmpLastCheckedDate: Long? =
            com.jalvovan.infra.database.utility.LocalDateTimeConverter.fromLocalDateTime(entity.lastCheckedDate)
        if (_tmpLastCheckedDate == null) {
          statement.bindNull(3)
        } else {
          statement.bindLong(3, _tmpLastCheckedDate)
        }
      }
    }
    this.__upsertAdapterOfLicenseEntity = object : EntityInsertAdapter<LicenseEntity>() {
      // With REPLACE, SQLite deletes any stored row that clashes on a unique or primary key and
      // inserts this one, so repeated upserts of one key leave a single row.
      protected override fun createQuery(): String = "INSERT OR REPLACE INTO `License` (`SystemCode`,`pkey`,`LastCheckedDate`) VALUES (?,?,?)"

      protected override fun bind(statement: SQLiteStatement, entity: LicenseEntity) {
        statement.bindText(1, entity.systemCode)
        statement.bindText(2, entity.productKey)
        val _tmpLastCheckedDate: Long? =
            com.jalvovan.infra.database.utility.LocalDateTimeConverter.fromLocalDateTime(entity.lastCheckedDate)
        if (_tmpLastCheckedDate == null) {
          statement.bindNull(3)
        } else {
          statement.bindLong(3, _tmpLastCheckedDate)
        }
      }
    }
  }

  public override suspend fun insert(entities: List<LicenseEntity>): Unit = performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfLicenseEntity.insert(_connection, entities)
  }

  public override suspend fun upsert(entities: List<LicenseEntity>): Unit = performSuspending(__db, false, true) { _connection ->
    __upsertAdapterOfLicenseEntity.insert(_connection, entities)
  }

  /**
   * Removes every License row for the system code, whatever its product key; no match deletes
   * nothing and raises no error. The finally block closes the statement even when step throws.
   */
  public override suspend fun delete(systemCode: String): Unit = performSuspending(__db, false, true) { _connection ->
    val _sql: String = "DELETE FROM License WHERE SystemCode = ?"
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      var _argIndex: Int = 1
      _stmt.bindText(_argIndex, systemCode)
      _stmt.step()
    } finally {
      _stmt.close()
    }
  }

  /**
   * Narrows the delete to one system code and product key pair, bound to parameters 1 and 2 in
   * query order.
   */
  public override suspend fun delete(systemCode: String, productKey: String): Unit = performSuspending(__db, false, true) { _connection ->
    val _sql: String = "DELETE FROM License WHERE SystemCode = ? AND pkey = ?"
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

  public companion object {
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
