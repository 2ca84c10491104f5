/*
 * Stores and reads purchased-content rows, mapping each column by hand in both directions. Inserts
 * go through a reusable adapter, while the lookup and the delete each prepare, bind and close
 * their own statement. LocalDateTimeConverter turns the purchase date into a nullable Long and
 * back, and the availability flag is kept as 0 or 1. Writes run via performSuspending on a
 * writable connection inside a transaction; reads run on a read-only connection with none.
 */
package com.jalvovan.infra.database.app.dao

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import com.jalvovan.infra.database.app.entity.PurchasedContentEntity
import com.jalvovan.infra.database.utility.LocalDateTimeConverter
import java.time.LocalDateTime
import kotlin.reflect.KClass

@Suppress(names =
    arrayOf("UNCHECKED_CAST", "DEPRECATION", "REDUNDANT_PROJECTION",
        "REMOVAL")
)
public class PurchasedContentDao_Impl(
  __db: RoomDatabase,
) : PurchasedContentDao {
  private val __db: RoomDatabase

  init {
    this.__db = __db
  }

  /**
   * Holds the insert SQL and the binding for one entity. OR ABORT makes a constraint violation
   * raise an error instead of replacing or skipping the row.
   */
  private val insertAdapterOfPurchasedContentEntity:
      EntityInsertAdapter<PurchasedContentEntity> = object :
      EntityInsertAdapter<PurchasedContentEntity>() {
    protected override fun createQuery(): String =
        "INSERT OR ABORT INTO `PurchasedContent` (`SystemCode`,`pkey`,`Name`,`PurchasedDate`,`CompanyName`,`Copyright`,`Version`,`IsAvailable`,`SortOrder`) VALUES (?,?,?,?,?,?,?,?,?)"

    // Positions 1 to 9 must follow the column order in createQuery.
    protected override fun bind(statement: SQLiteStatement,
        entity: PurchasedContentEntity) {
      statement.bindText(1, entity.systemCode)
      statement.bindText(2, entity.pkey)
      statement.bindText(3, entity.name)
      val _tmp: Long?
      _tmp = LocalDateTimeConverter.fromLocalDateTime(entity.purchasedDate)
      // A null from the converter is stored as SQL NULL.
      if (_tmp == null) {
        statement.bindNull(4)
      } else {
        statement.bindLong(4, _tmp)
      }
      statement.bindText(5, entity.companyName)
      statement.bindText(6, entity.copyright)
      statement.bindText(7, entity.version)
      val _tmp_1: Int = if (entity.isAvailable) 1 else 0
      statement.bindLong(8, _tmp_1.toLong())
      statement.bindLong(9, entity.sortOrder.toLong())
    }
  }

  /**
   * All entities are written inside one transaction, so an error on any row rolls back the rows
   * already written in that call.
   */
  public override suspend fun insert(entities: List<PurchasedContentEntity>): Unit =
      performSuspending(__db, false, true) { _connection ->
    insertAdapterOfPurchasedContentEntity.insert(_connection, entities)
  }

  /**
   * Returns the row matching both the system code and the product key, or null when none does.
   */
  public override suspend fun getEntity(systemCode: String, productKey: String):
      PurchasedContentEntity? = performSuspending(__db, true, false) {
      _connection ->
    val _sql: String = "SELECT * FROM PurchasedContent WHERE SystemCode = ? AND pkey = ?"
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      var _argIndex: Int = 1
      _stmt.bindText(_argIndex, systemCode)
      _argIndex = 2
      _stmt.bindText(_argIndex, productKey)
      val _columnIndexOfSystemCode: Int = getColumnIndexOrThrow(_stmt,
          "SystemCode")
      val _columnIndexOfPkey: Int = getColumnIndexOrThrow(_stmt, "pkey")
      val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "Name")
      val _columnIndexOfPurchasedDate: Int = getColumnIndexOrThrow(_stmt,
          "PurchasedDate")
      val _columnIndexOfCompanyName: Int = getColumnIndexOrThrow(_stmt,
          "CompanyName")
      val _columnIndexOfCopyright: Int = getColumnIndexOrThrow(_stmt,
          "Copyright")
      val _columnIndexOfVersion: Int = getColumnIndexOrThrow(_stmt, "Version")
      val _columnIndexOfIsAvailable: Int = getColumnIndexOrThrow(_stmt,
          "IsAvailable")
      val _columnIndexOfSortOrder: Int = getColumnIndexOrThrow(_stmt,
          "SortOrder")
      val _result: PurchasedContentEntity?
      if (_stmt.step()) {
        val _tmpSystemCode: String
        _tmpSystemCode = _stmt.getText(_columnIndexOfSystemCode)
        val _tmpPkey: String
        _tmpPkey = _stmt.getText(_columnIndexOfPkey)
        val _tmpName: String
        _tmpName = _stmt.getText(_columnIndexOfName)
        val _tmpPurchasedDate: LocalDateTime
        val _tmp: Long?
        if (_stmt.isNull(_columnIndexOfPurchasedDate)) {
          _tmp = null
        } else {
          _tmp = _stmt.getLong(_columnIndexOfPurchasedDate)
        }
        val _tmp_1: LocalDateTime? = LocalDateTimeConverter.toLocalDateTime(_tmp)
        // A NULL PurchasedDate, or one the converter maps to null, makes error() throw
        // IllegalStateException instead of returning null, because the entity needs a non-null
        // date.
        if (_tmp_1 == null) {
          error("Expected NON-NULL 'java.time.LocalDateTime', but it was NULL.")
        } else {
          _tmpPurchasedDate = _tmp_1
        }
        val _tmpCompanyName: String
        _tmpCompanyName = _stmt.getText(_columnIndexOfCompanyName)
        val _tmpCopyright: String
        _tmpCopyright = _stmt.getText(_columnIndexOfCopyright)
        val _tmpVersion: String
        _tmpVersion = _stmt.getText(_columnIndexOfVersion)
        val _tmpIsAvailable: Boolean
        val _tmp_2: Int
        _tmp_2 = _stmt.getLong(_columnIndexOfIsAvailable).toInt()
        // Any nonzero stored value counts as true. For example, 2 gives true and 0 gives false.
        _tmpIsAvailable = _tmp_2 != 0
        val _tmpSortOrder: Int
        _tmpSortOrder = _stmt.getLong(_columnIndexOfSortOrder).toInt()
        _result = PurchasedContentEntity(_tmpSystemCode, _tmpPkey, _tmpName,
            _tmpPurchasedDate, _tmpCompanyName, _tmpCopyright, _tmpVersion,
            _tmpIsAvailable, _tmpSortOrder)
      } else {
        _result = null
      }
      _result
    } finally {
      _stmt.close()
    }
  }

  /**
   * Removes every row with this system code in one write transaction. Finding no rows is not an
   * error, and nothing is returned.
   */
  public override suspend fun delete(systemCode: String): Unit =
      performSuspending(__db, false, true) { _connection ->
    val _sql: String = "DELETE FROM PurchasedContent WHERE SystemCode = ?"
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      var _argIndex: Int = 1
      _stmt.bindText(_argIndex, systemCode)
      _stmt.step()
    } finally {
      _stmt.close()
    }
  }

  public companion object {
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
