/*
 * Stores and reads ImageLineNumber rows, each holding a line number, a UID and an optional Png
 * text, scoped by SystemCode and pkey. A single abort-on-conflict insert adapter serves both
 * insert methods. Reads prepare a statement and bind the two keys, then any UID filters, by
 * position. They then look up column indexes by name and map each stepped row into an entity, in
 * rowid order. Writes run in a transaction, while reads run read-only.
 */
package com.jalvovan.infra.database.app.dao

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.appendPlaceholders
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement

import com.jalvovan.infra.database.app.entity.ImageLineNumberEntity

import kotlin.reflect.KClass

@Suppress("ClassName", "WeakerAccess", "unchecked")
internal class ImageLineNumberDao_Impl(
  __db: RoomDatabase,
) : ImageLineNumberDao {
  private val __db: RoomDatabase

  /**
   * Shared by insert and insertAll, so the two behave identically: a row that breaks a constraint
   * throws, and the surrounding transaction keeps none of the list.
   */
  private val __insertAdapterOfImageLineNumberEntity: EntityInsertAdapter<ImageLineNumberEntity>

  init {
    this.__db = __db
    this.__insertAdapterOfImageLineNumberEntity = object : EntityInsertAdapter<ImageLineNumberEntity>() {
      protected override fun createQuery(): String = "INSERT OR ABORT INTO `ImageLineNumber` (`SystemCode`,`pkey`,`LineNumber`,`UID`,`Png`) VALUES (?,?,?,?,?)"

      protected override fun bind(statement: SQLiteStatement, entity: ImageLineNumberEntity) {
        statement.bindText(1, entity.systemCode)
        statement.bindText(2, entity.productKey)
        statement.bindText(3, entity.lineNumber)
        statement.bindText(4, entity.uid)
        val _tmpPng: String? = entity.png
        // Png is the only nullable column, so an absent value is stored as SQL NULL rather than as
        // text.
        if (_tmpPng == null) {
          statement.bindNull(5)
        } else {
          statement.bindText(5, _tmpPng)
        }
      }
    }
  }

  public override suspend fun insert(entities: List<ImageLineNumberEntity>): Unit = performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfImageLineNumberEntity.insert(_connection, entities)
  }

  public override suspend fun insertAll(entities: List<ImageLineNumberEntity>): Unit = performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfImageLineNumberEntity.insert(_connection, entities)
  }

  /**
   * Returns every line for the pair in rowid order, or an empty list when none match.
   */
  public override suspend fun getImageLineNumbers(systemCode: String, productKey: String): List<ImageLineNumberEntity> = performSuspending(__db, true, false) { _connection ->
    val _sql: String = "SELECT * FROM ImageLineNumber WHERE SystemCode = ? AND pkey = ? ORDER BY rowid"
    _connection.prepare(_sql).use { _stmt ->
      var _argIndex: Int = 1
      _stmt.bindText(_argIndex, systemCode)
      _argIndex = 2
      _stmt.bindText(_argIndex, productKey)
      // Indexes are found by column name because SELECT * fixes no column order; a missing column
      // throws here, before any row is read.
      val _columnIndexOfSystemCode: Int = getColumnIndexOrThrow(_stmt, "SystemCode")
      val _columnIndexOfProductKey: Int = getColumnIndexOrThrow(_stmt, "pkey")
      val _columnIndexOfLineNumber: Int = getColumnIndexOrThrow(_stmt, "LineNumber")
      val _columnIndexOfUid: Int = getColumnIndexOrThrow(_stmt, "UID")
      val _columnIndexOfPng: Int = getColumnIndexOrThrow(_stmt, "Png")
      val _result: MutableList<ImageLineNumberEntity> = mutableListOf()
      while (_stmt.step()) {
        val _item: ImageLineNumberEntity
        val _tmpSystemCode: String
        _tmpSystemCode = _stmt.getText(_columnIndexOfSystemCode)
        val _tmpProductKey: String
        _tmpProductKey = _stmt.getText(_columnIndexOfProductKey)
        val _tmpLineNumber: String
        _tmpLineNumber = _stmt.getText(_columnIndexOfLineNumber)
        val _tmpUid: String
        _tmpUid = _stmt.getText(_columnIndexOfUid)
        // Png is tested for NULL before it is read, so an absent image comes back as null,
        // mirroring how bind writes it.
        val _tmpPng: String?
        if (_stmt.isNull(_columnIndexOfPng)) {
          _tmpPng = null
        } else {
          _tmpPng = _stmt.getText(_columnIndexOfPng)
        }
        _item = ImageLineNumberEntity(_tmpSystemCode,_tmpProductKey,_tmpLineNumber,_tmpUid,_tmpPng)
        _result.add(_item)
      }
      _result
    }
  }

  /**
   * Works like the two-key overload but keeps only rows whose UID is in imageNames; the SQL is
   * rebuilt on every call because the number of placeholders depends on the list size.
   */
  public override suspend fun getImageLineNumbers(
    systemCode: String,
    productKey: String,
    imageNames: List<String>,
  ): List<ImageLineNumberEntity> = performSuspending(__db, true, false) { _connection ->
    val _stringBuilder: StringBuilder = StringBuilder()
    _stringBuilder.append("SELECT * FROM ImageLineNumber WHERE SystemCode = ? AND pkey = ? AND UID IN (")
    val _inputSize: Int = imageNames.size
    // Appends one comma-separated placeholder per name; for example, three names give IN (?,?,?)
    // and five parameters in total.
    appendPlaceholders(_stringBuilder, _inputSize)
    _stringBuilder.append(") ORDER BY rowid")
    val _sql: String = _stringBuilder.toString()
    _connection.prepare(_sql).use { _stmt ->
      var _argIndex: Int = 1
      _stmt.bindText(_argIndex, systemCode)
      _argIndex = 2
      _stmt.bindText(_argIndex, productKey)
      // UIDs take positions 3 onward, after the two key parameters, in list order; with three
      // names they fill positions 3, 4 and 5.
      _argIndex = 3
      for (_item: String in imageNames) {
        _stmt.bindText(_argIndex, _item)
        _argIndex++
      }
      val _columnIndexOfSystemCode: Int = getColumnIndexOrThrow(_stmt, "SystemCode")
      val _columnIndexOfProductKey: Int = getColumnIndexOrThrow(_stmt, "pkey")
      val _columnIndexOfLineNumber: Int = getColumnIndexOrThrow(_stmt, "LineNumber")
      val _columnIndexOfUid: Int = getColumnIndexOrThrow(_stmt, "UID")
      val _columnIndexOfPng: Int = getColumnIndexOrThrow(_stmt, "Png")
      val _result: MutableList<ImageLineNumberEntity> = mutableListOf()
      while (_stmt.step()) {
        val _item_1: ImageLineNumberEntity
        val _tmpSystemCode: String
        _tmpSystemCode = _stmt.getText(_columnIndexOfSystemCode)
        val _tmpProductKey: String
        _tmpProductKey = _stmt.getText(_columnIndexOfProductKey)
        val _tmpLineNumber: String
        _tmpLineNumber = _stmt.getText(_columnIndexOfLineNumber)
        val _tmpUid: String
        _tmpUid = _stmt.getText(_columnIndexOfUid)
        val _tmpPng: String?
        if (_stmt.isNull(_columnIndexOfPng)) {
          _tmpPng = null
        } else {
          _tmpPng = _stmt.getText(_columnIndexOfPng)
        }
        _item_1 = ImageLineNumberEntity(_tmpSystemCode,_tmpProductKey,_tmpLineNumber,_tmpUid,_tmpPng)
        _result.add(_item_1)
      }
      _result
    }
  }

  /**
   * Deletes every line for the pair inside a transaction; a single step runs the DELETE.
   */
  public override suspend fun delete(systemCode: String, productKey: String): Unit = performSuspending(__db, false, true) { _connection ->
    val _sql: String = "DELETE FROM ImageLineNumber WHERE SystemCode = ? AND pkey = ?"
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
     * Empty because all fields map to text or null, which needs no type converters.
     */
    public val requiredConverters: List<KClass<*>>
      get() = emptyList()
  }
}
