/*
 * Implements HistoryDao against the History table, whose rows are identified by the four text
 * columns SystemCode, pkey, UID and PageAnchor. Inserts and the full-row update use two statement
 * adapters that are built once in init and reused on every call. The other methods each prepare
 * their own SQL, bind the arguments in placeholder order, step, and close the statement in
 * finally. Every write runs through performSuspending on a read-write connection inside a
 * transaction, while getEntity reads on a read-only connection without one.
 */
package com.jalvovan.infra.database.app.dao

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement

import com.jalvovan.infra.database.app.entity.HistoryEntity

import kotlin.reflect.KClass

@Suppress("CAST_NEVER_SUCCEEDS", "UNCHECKED_CAST", "LocalVariableName",
    "REDUNDANT_PROJECTION", "RemoveRedundantQualifierName")
public class HistoryDao_Impl(
  __db: RoomDatabase,
) : HistoryDao {
  private val __db: RoomDatabase

  private val __insertAdapterOfHistoryEntity: EntityInsertAdapter<HistoryEntity>

  private val __updateAdapterOfHistoryEntity: EntityDeleteOrUpdateAdapter<HistoryEntity>
  init {
    this.__db = __db
    // Binds the eight properties to the placeholders in column-list order, so the Nth bindText
    // must match the Nth column name. OR ABORT makes a duplicate key fail the statement with an
    // error instead of replacing the stored row.
    this.__insertAdapterOfHistoryEntity = object : EntityInsertAdapter<HistoryEntity>() {
      protected override fun createQuery(): String =
          "INSERT OR ABORT INTO `History` (`SystemCode`,`pkey`,`UID`,`PageAnchor`,`Title`,`Date`,`Page`,`Nombre`) VALUES (?,?,?,?,?,?,?,?)"

      protected override fun bind(statement: SQLiteStatement, entity: HistoryEntity) {
        statement.bindText(1, entity.systemCode)
        statement.bindText(2, entity.productKey)
        statement.bindText(3, entity.uid)
        statement.bindText(4, entity.pageAnchor)
        statement.bindText(5, entity.title)
        statement.bindText(6, entity.date)
        statement.bindText(7, entity.page)
        statement.bindText(8, entity.nombre)
      }
    }
    // The WHERE clause finds the row by its four key columns, and binds 9 to 12 reuse the entity's
    // own key values. An update can therefore change Title, Date, Page and Nombre but never moves
    // a row to another key. An entity with no stored row updates nothing and raises no error.
    this.__updateAdapterOfHistoryEntity = object : EntityDeleteOrUpdateAdapter<HistoryEntity>() {
      protected override fun createQuery(): String =
          "UPDATE OR ABORT `History` SET `SystemCode` = ?,`pkey` = ?,`UID` = ?,`PageAnchor` = ?,`Title` = ?,`Date` = ?,`Page` = ?,`Nombre` = ? WHERE `SystemCode` = ? AND `pkey` = ? AND `UID` = ? AND `PageAnchor` = ?"

      protected override fun bind(statement: SQLiteStatement, entity: HistoryEntity) {
        statement.bindText(1, entity.systemCode)
        statement.bindText(2, entity.productKey)
        statement.bindText(3, entity.uid)
        statement.bindText(4, entity.pageAnchor)
        statement.bindText(5, entity.title)
        statement.bindText(6, entity.date)
        statement.bindText(7, entity.page)
        statement.bindText(8, entity.nombre)
        statement.bindText(9, entity.systemCode)
        statement.bindText(10, entity.productKey)
        statement.bindText(11, entity.uid)
        statement.bindText(12, entity.pageAnchor)
      }
    }
  }

  public override suspend fun insert(entity: HistoryEntity): Unit = performSuspending(__db, false,
      true) { _connection ->
    __insertAdapterOfHistoryEntity.insert(_connection, entity)
  }

  /**
   * All entities are inserted inside one transaction. If, say, the third of five hits a duplicate
   * key, the error leaves the transaction and the first two inserts are rolled back with it.
   */
  public override suspend fun insertAll(entities: List<HistoryEntity>): Unit =
      performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfHistoryEntity.insert(_connection, entities)
  }

  /**
   * The number of rows changed by handle is discarded, so Unit is returned whether or not a row
   * matched the key.
   */
  public override suspend fun update(entity: HistoryEntity): Unit = performSuspending(__db, false,
      true) { _connection ->
    __updateAdapterOfHistoryEntity.handle(_connection, entity)
  }

  public override suspend fun getEntity(
    systemCode: String,
    productKey: String,
    uid: String,
    pageAnchor: String,
  ): HistoryEntity? {
    val _sql: String = """
        |
        |        SELECT *
        |        FROM History
        |        WHERE
        |            SystemCode = ? AND
        |            pkey = ? AND
        |            UID = ? AND
        |            PageAnchor = ?
        |        LIMIT 1
        |    
        """.trimMargin()
    // Uses a read-only connection and no transaction, since the lookup changes nothing. LIMIT 1
    // together with the single step() means at most one row is read. Null is returned when no row
    // matches all four key values.
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, systemCode)
        _argIndex = 2
        _stmt.bindText(_argIndex, productKey)
        _argIndex = 3
        _stmt.bindText(_argIndex, uid)
        _argIndex = 4
        _stmt.bindText(_argIndex, pageAnchor)
        // Columns are looked up by name because SELECT * fixes no order in this code. If a column
        // is missing, getColumnIndexOrThrow throws before any row is read.
        val _columnIndexOfSystemCode: Int = getColumnIndexOrThrow(_stmt, "SystemCode")
        val _columnIndexOfProductKey: Int = getColumnIndexOrThrow(_stmt, "pkey")
        val _columnIndexOfUid: Int = getColumnIndexOrThrow(_stmt, "UID")
        val _columnIndexOfPageAnchor: Int = getColumnIndexOrThrow(_stmt, "PageAnchor")
        val _columnIndexOfTitle: Int = getColumnIndexOrThrow(_stmt, "Title")
        val _columnIndexOfDate: Int = getColumnIndexOrThrow(_stmt, "Date")
        val _columnIndexOfPage: Int = getColumnIndexOrThrow(_stmt, "Page")
        val _columnIndexOfNombre: Int = getColumnIndexOrThrow(_stmt, "Nombre")
        val _result: HistoryEntity?
        if (_stmt.step()) {
          val _tmpSystemCode: String
          _tmpSystemCode = _stmt.getText(_columnIndexOfSystemCode)
          val _tmpProductKey: String
          _tmpProductKey = _stmt.getText(_columnIndexOfProductKey)
          val _tmpUid: String
          _tmpUid = _stmt.getText(_columnIndexOfUid)
          val _tmpPageAnchor: String
          _tmpPageAnchor = _stmt.getText(_columnIndexOfPageAnchor)
          val _tmpTitle: String
          _tmpTitle = _stmt.getText(_columnIndexOfTitle)
          val _tmpDate: String
          _tmpDate = _stmt.getText(_columnIndexOfDate)
          val _tmpPage: String
          _tmpPage = _stmt.getText(_columnIndexOfPage)
          val _tmpNombre: String
          _tmpNombre = _stmt.getText(_columnIndexOfNombre)
          _result =
              HistoryEntity(_tmpSystemCode,_tmpProductKey,_tmpUid,_tmpPageAnchor,_tmpTitle,_tmpDate,_tmpPage,_tmpNombre)
        } else {
          _result = null
        }
        // The block's last expression becomes performSuspending's result, and finally closes the
        // statement on both the normal path and the throwing path.
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  public override suspend fun updateDate(
    systemCode: String,
    productKey: String,
    page: String,
  ): Unit {
    // datetime('now') stores SQLite's current UTC time as text in the YYYY-MM-DD HH:MM:SS form,
    // which the datetime(Date) ordering elsewhere can parse. The match is on Page rather than on
    // UID or PageAnchor, so every row of that product with the same Page gets the new Date. Zero
    // matches is not an error.
    val _sql: String = "UPDATE History SET Date = datetime('now') WHERE SystemCode = ? AND pkey = ? AND Page = ?"
    return performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, systemCode)
        _argIndex = 2
        _stmt.bindText(_argIndex, productKey)
        _argIndex = 3
        _stmt.bindText(_argIndex, page)
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Deletes every History row of one product, whatever its UID, PageAnchor or Page. The overload
   * below narrows the delete to a single UID.
   */
  public override suspend fun deleteHistories(systemCode: String, productKey: String): Unit {
    val _sql: String = "DELETE FROM History WHERE SystemCode = ? AND pkey = ?"
    return performSuspending(__db, false, true) { _connection ->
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
   * Removes all rows of the product that share uid, across all of their PageAnchor values.
   */
  public override suspend fun deleteHistories(
    systemCode: String,
    productKey: String,
    uid: String,
  ): Unit {
    val _sql: String = "DELETE FROM History WHERE SystemCode = ? AND pkey = ? AND UID = ?"
    return performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, systemCode)
        _argIndex = 2
        _stmt.bindText(_argIndex, productKey)
        _argIndex = 3
        _stmt.bindText(_argIndex, uid)
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Keeps the rows whose Date is among the count newest rows' Dates and deletes the rest. With 5
   * rows of distinct Dates and count 2, the two newest stay and 3 go; rows sharing a kept Date all
   * stay. With count or fewer rows nothing is deleted, and count 0 deletes every row.
   */
  public override suspend fun deleteHistoriesOlderThan(systemCode: String, count: Int): Unit {
    // Comparing datetime(Date) instead of the raw text orders differently formatted timestamps
    // correctly. A Date that datetime() cannot parse becomes NULL and is deleted only by count 0.
    val _sql: String = "DELETE FROM History WHERE SystemCode = ? AND datetime(Date) NOT IN (SELECT datetime(Date) FROM History WHERE SystemCode = ? ORDER BY datetime(Date) DESC LIMIT ?)"
    return performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, systemCode)
        _argIndex = 2
        // systemCode is bound twice so the kept Dates are taken within the same system code as the
        // rows being deleted.
        _stmt.bindText(_argIndex, systemCode)
        _argIndex = 3
        // count is widened to Long for bindLong. A negative count makes SQLite's LIMIT unbounded,
        // so the subquery returns every Date and no row with a parseable Date is deleted.
        _stmt.bindLong(_argIndex, count.toLong())
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  public companion object {
    /**
     * Returns an empty list because every column is bound and read as plain text, and count is
     * bound as a long.
     */
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
