/*
 * Implements MarkingDao over Room: writes run through performSuspending in a writable transaction,
 * and reads run on a read-only connection without one. Insert and update reuse adapter objects
 * built once in init. Each query instead prepares its own SQLiteStatement, binds arguments by
 * 1-based position in the order of the ? marks, steps through the rows and closes the statement in
 * finally. A marking is addressed by SystemCode, pkey, UID and SpanID, the four columns that the
 * single lookup, the update match and the delete all use. Every column is bound and read as text.
 */
package com.jalvovan.infra.database.app.dao

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.appendPlaceholders
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import com.jalvovan.infra.database.app.entity.MarkingEntity
import kotlin.reflect.KClass

public class MarkingDao_Impl(
  __db: RoomDatabase,
) : MarkingDao {
  private val __db: RoomDatabase

  private val __insertAdapterOfMarkingEntity: EntityInsertAdapter<MarkingEntity>

  private val __updateAdapterOfMarkingEntity: EntityDeleteOrUpdateAdapter<MarkingEntity>
  init {
    this.__db = __db
    this.__insertAdapterOfMarkingEntity = object : EntityInsertAdapter<MarkingEntity>() {
      // ABORT conflict mode: a row that breaks a unique or primary-key constraint makes the call
      // throw. insertAll inserts the list elements in turn inside the one transaction.
      protected override fun createQuery(): String = "INSERT OR ABORT INTO `Marking` (`SystemCode`,`pkey`,`UID`,`SpanID`,`Text`,`Color`,`Date`) VALUES (?,?,?,?,?,?,?)"

      protected override fun bind(statement: SQLiteStatement, entity: MarkingEntity) {
        statement.bindText(1, entity.systemCode)
        statement.bindText(2, entity.productKey)
        statement.bindText(3, entity.uid)
        statement.bindText(4, entity.spanId)
        statement.bindText(5, entity.text)
        statement.bindText(6, entity.color)
        statement.bindText(7, entity.date)
      }
    }
    this.__updateAdapterOfMarkingEntity = object : EntityDeleteOrUpdateAdapter<MarkingEntity>() {
      // Parameters 1-7 set the new values and 8-11 select the row by SystemCode, pkey, UID and
      // SpanID taken from the same entity. The key columns are therefore rewritten with their own
      // values, and only Text, Color and Date can change. If no row has that key, nothing is
      // updated and no error is raised.
      protected override fun createQuery(): String = "UPDATE OR ABORT `Marking` SET `SystemCode` = ?,`pkey` = ?,`UID` = ?,`SpanID` = ?,`Text` = ?,`Color` = ?,`Date` = ? WHERE `SystemCode` = ? AND `pkey` = ? AND `UID` = ? AND `SpanID` = ?"

      protected override fun bind(statement: SQLiteStatement, entity: MarkingEntity) {
        statement.bindText(1, entity.systemCode)
        statement.bindText(2, entity.productKey)
        statement.bindText(3, entity.uid)
        statement.bindText(4, entity.spanId)
        statement.bindText(5, entity.text)
        statement.bindText(6, entity.color)
        statement.bindText(7, entity.date)
        statement.bindText(8, entity.systemCode)
        statement.bindText(9, entity.productKey)
        statement.bindText(10, entity.uid)
        statement.bindText(11, entity.spanId)
      }
    }
  }

  public override suspend fun insert(entity: MarkingEntity): Unit = performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfMarkingEntity.insert(_connection, entity)
  }

  public override suspend fun insertAll(entities: List<MarkingEntity>): Unit = performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfMarkingEntity.insert(_connection, entities)
  }

  public override suspend fun update(entity: MarkingEntity): Unit = performSuspending(__db, false, true) { _connection ->
    __updateAdapterOfMarkingEntity.handle(_connection, entity)
  }

  public override suspend fun getMarking(
    systemCode: String,
    productKey: String,
    uid: String,
    spanId: String,
  ): MarkingEntity? {
    val _sql: String =
        "SELECT * FROM Marking WHERE SystemCode = ? AND pkey = ? AND UID = ? AND SpanID = ? LIMIT 1"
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
        _stmt.bindText(_argIndex, spanId)
        // Column positions are looked up by name on the prepared statement, so SELECT * is read
        // correctly whatever the table's column order; a missing column makes
        // getColumnIndexOrThrow throw.
        val _columnIndexOfSystemCode: Int = getColumnIndexOrThrow(_stmt, "SystemCode")
        val _columnIndexOfProductKey: Int = getColumnIndexOrThrow(_stmt, "pkey")
        val _columnIndexOfUid: Int = getColumnIndexOrThrow(_stmt, "UID")
        val _columnIndexOfSpanId: Int = getColumnIndexOrThrow(_stmt, "SpanID")
        val _columnIndexOfText: Int = getColumnIndexOrThrow(_stmt, "Text")
        val _columnIndexOfColor: Int = getColumnIndexOrThrow(_stmt, "Color")
        val _columnIndexOfDate: Int = getColumnIndexOrThrow(_stmt, "Date")
        // Only one row is read because of LIMIT 1; when step returns false because no marking
        // matches, the result is null.
        val _result: MarkingEntity?
        if (_stmt.step()) {
          val _tmpSystemCode: String
          _tmpSystemCode = _stmt.getText(_columnIndexOfSystemCode)
          val _tmpProductKey: String
          _tmpProductKey = _stmt.getText(_columnIndexOfProductKey)
          val _tmpUid: String
          _tmpUid = _stmt.getText(_columnIndexOfUid)
          val _tmpSpanId: String
          _tmpSpanId = _stmt.getText(_columnIndexOfSpanId)
          val _tmpText: String
          _tmpText = _stmt.getText(_columnIndexOfText)
          val _tmpColor: String
          _tmpColor = _stmt.getText(_columnIndexOfColor)
          val _tmpDate: String
          _tmpDate = _stmt.getText(_columnIndexOfDate)
          _result = MarkingEntity(_tmpSystemCode,_tmpProductKey,_tmpUid,_tmpSpanId,_tmpText,_tmpColor,_tmpDate)
        } else {
          _result = null
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  public override suspend fun getMarkings(
    systemCode: String,
    productKey: String,
    uid: String,
  ): List<MarkingEntity> {
    // datetime(Date) parses the stored text as an SQLite time value, so rows sort by moment rather
    // than by raw string; text it cannot parse becomes NULL, which SQLite puts last in descending
    // order.
    val _sql: String =
        "SELECT * FROM Marking WHERE SystemCode = ? AND pkey = ? AND UID = ? ORDER BY datetime(Date) DESC"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, systemCode)
        _argIndex = 2
        _stmt.bindText(_argIndex, productKey)
        _argIndex = 3
        _stmt.bindText(_argIndex, uid)
        val _columnIndexOfSystemCode: Int = getColumnIndexOrThrow(_stmt, "SystemCode")
        val _columnIndexOfProductKey: Int = getColumnIndexOrThrow(_stmt, "pkey")
        val _columnIndexOfUid: Int = getColumnIndexOrThrow(_stmt, "UID")
        val _columnIndexOfSpanId: Int = getColumnIndexOrThrow(_stmt, "SpanID")
        val _columnIndexOfText: Int = getColumnIndexOrThrow(_stmt, "Text")
        val _columnIndexOfColor: Int = getColumnIndexOrThrow(_stmt, "Color")
        val _columnIndexOfDate: Int = getColumnIndexOrThrow(_stmt, "Date")
        // When no marking matches, an empty list is returned, not null.
        val _result: MutableList<MarkingEntity> = mutableListOf()
        while (_stmt.step()) {
          val _item: MarkingEntity
          val _tmpSystemCode: String
          _tmpSystemCode = _stmt.getText(_columnIndexOfSystemCode)
          val _tmpProductKey: String
          _tmpProductKey = _stmt.getText(_columnIndexOfProductKey)
          val _tmpUid: String
          _tmpUid = _stmt.getText(_columnIndexOfUid)
          val _tmpSpanId: String
          _tmpSpanId = _stmt.getText(_columnIndexOfSpanId)
          val _tmpText: String
          _tmpText = _stmt.getText(_columnIndexOfText)
          val _tmpColor: String
          _tmpColor = _stmt.getText(_columnIndexOfColor)
          val _tmpDate: String
          _tmpDate = _stmt.getText(_columnIndexOfDate)
          _item =
              MarkingEntity(_tmpSystemCode,_tmpProductKey,_tmpUid,_tmpSpanId,_tmpText,_tmpColor,_tmpDate)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  public override suspend fun getDistinctColors(systemCode: String, productKeys: List<String>):
      List<String> {
    // The size of the IN list is known only at call time, so the SQL is built on each call:
    // appendPlaceholders writes one comma-separated ? per key. For keys A, B and C the text ends
    // in pkey IN (?,?,?).
    val _stringBuilder: StringBuilder = StringBuilder()
    _stringBuilder.append("SELECT DISTINCT Color FROM Marking WHERE SystemCode = ? AND pkey IN (")
    val _inputSize: Int = productKeys.size
    appendPlaceholders(_stringBuilder, _inputSize)
    _stringBuilder.append(")")
    val _sql: String = _stringBuilder.toString()
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, systemCode)
        // systemCode takes parameter 1, so the product keys fill 2 onward in list order; three
        // keys take 2, 3 and 4.
        _argIndex = 2
        for (_item: String in productKeys) {
          _stmt.bindText(_argIndex, _item)
          _argIndex++
        }
        val _result: MutableList<String> = mutableListOf()
        while (_stmt.step()) {
          val _item_1: String
          // Color is the only selected column, so it is column 0; DISTINCT returns each color
          // once, however many markings or products use it.
          _item_1 = _stmt.getText(0)
          _result.add(_item_1)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Deletes the marking that matches all four key values; when nothing matches, nothing is deleted
   * and no error is raised.
   */
  public override suspend fun deleteMarking(
    systemCode: String,
    productKey: String,
    uid: String,
    spanId: String,
  ): Unit = performSuspending(__db, false, true) { _connection ->
    val _sql: String = "DELETE FROM Marking WHERE SystemCode = ? AND pkey = ? AND UID = ? AND SpanID = ?"
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      var _argIndex: Int = 1
      _stmt.bindText(_argIndex, systemCode)
      _argIndex = 2
      _stmt.bindText(_argIndex, productKey)
      _argIndex = 3
      _stmt.bindText(_argIndex, uid)
      _argIndex = 4
      _stmt.bindText(_argIndex, spanId)
      _stmt.step()
    } finally {
      _stmt.close()
    }
  }

  public companion object {
    /**
     * Reports no type converters for Room to supply to this DAO.
     */
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
