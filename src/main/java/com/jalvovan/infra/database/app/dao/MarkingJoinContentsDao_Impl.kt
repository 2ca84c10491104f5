/*
 * Implements MarkingJoinContentsDao by running fixed SQL on the RoomDatabase held in __db. Each of
 * the three queries joins Marking rows to the Contents row with the same SystemCode and pkey. Each
 * filters by system code, and optionally by product key or color, then sorts by Date, newest
 * first. Every method prepares one statement on a read-only connection, binds its arguments, and
 * turns each row into a MarkingEntity. That entity is wrapped with the Contents name in a
 * MarkingJoinContentsEntity, and the statement is closed before returning. The methods share only
 * the database handle, so they can be called in any order.
 */
package com.jalvovan.infra.database.app.dao

import androidx.room.RoomDatabase
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import com.jalvovan.infra.database.app.entity.MarkingEntity
import com.jalvovan.infra.database.app.entity.MarkingJoinContentsEntity
import kotlin.reflect.KClass

/**
 * Takes the database at construction; every query goes through it, and no result is cached between
 * calls.
 */
public class MarkingJoinContentsDao_Impl(
  __db: RoomDatabase,
) : MarkingJoinContentsDao {
  private val __db: RoomDatabase
  init {
    this.__db = __db
  }

  /**
   * Returns every marking of one system with its content name, newest first, or an empty list when
   * nothing matches. A marking whose pkey has no Contents row under the same system code is
   * dropped by the INNER JOIN.
   */
  public override suspend fun getEntities(systemCode: String): List<MarkingJoinContentsEntity> {
    // The same systemCode fills both placeholders; because ON already ties M.SystemCode to
    // C.SystemCode, the second test removes no extra rows. datetime() turns Date into a comparable
    // timestamp and yields NULL for text it cannot parse. SQLite sorts NULL lowest, so such rows
    // land at the end under DESC.
    val _sql: String = """
            |
            |            SELECT *
            |            FROM Marking AS M
            |            INNER JOIN Contents AS C
            |            ON
            |                M.SystemCode = C.SystemCode AND
            |                M.pkey = C.pkey
            |            WHERE
            |                M.SystemCode = ? AND
            |                C.SystemCode = ?
            |            ORDER BY datetime(M.Date) DESC
            |        
            """.trimMargin()
    // The flags ask for a read-only connection and no transaction; the lambda's value, the
    // finished list, becomes the method's result.
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      // The finally block closes the statement even when binding, column lookup or row mapping
      // throws.
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, systemCode)
        _argIndex = 2
        _stmt.bindText(_argIndex, systemCode)
        // Column positions are looked up by name once, before the loop, and the lookup throws if
        // the result has no such column. SELECT * returns SystemCode and pkey from both tables,
        // but the join condition makes the two copies equal, so either one found gives the same
        // value.
        val _columnIndexOfSystemCode: Int = getColumnIndexOrThrow(_stmt, "SystemCode")
        val _columnIndexOfProductKey: Int = getColumnIndexOrThrow(_stmt, "pkey")
        val _columnIndexOfUid: Int = getColumnIndexOrThrow(_stmt, "UID")
        val _columnIndexOfSpanID: Int = getColumnIndexOrThrow(_stmt, "SpanID")
        val _columnIndexOfText: Int = getColumnIndexOrThrow(_stmt, "Text")
        val _columnIndexOfColor: Int = getColumnIndexOrThrow(_stmt, "Color")
        val _columnIndexOfDate: Int = getColumnIndexOrThrow(_stmt, "Date")
        val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
        val _result: MutableList<MarkingJoinContentsEntity> = mutableListOf()
        // step() moves to the next row and returns false after the last one, so zero matches leave
        // _result empty.
        while (_stmt.step()) {
          val _item: MarkingJoinContentsEntity
          val _tmpName: String
          // Every column is read as a non-null String; name is kept beside the marking in the
          // wrapper rather than inside MarkingEntity.
          _tmpName = _stmt.getText(_columnIndexOfName)
          val _tmpMarkingEntity: MarkingEntity
          val _tmpSystemCode: String
          _tmpSystemCode = _stmt.getText(_columnIndexOfSystemCode)
          val _tmpProductKey: String
          _tmpProductKey = _stmt.getText(_columnIndexOfProductKey)
          val _tmpUid: String
          _tmpUid = _stmt.getText(_columnIndexOfUid)
          val _tmpSpanId: String
          _tmpSpanId = _stmt.getText(_columnIndexOfSpanID)
          val _tmpText: String
          _tmpText = _stmt.getText(_columnIndexOfText)
          val _tmpColor: String
          _tmpColor = _stmt.getText(_columnIndexOfColor)
          val _tmpDate: String
          _tmpDate = _stmt.getText(_columnIndexOfDate)
          // Arguments go in constructor order: system code, product key, UID, span ID, text,
          // color, date. All are strings, so swapping two reads here would still compile and
          // silently mix the fields.
          _tmpMarkingEntity = MarkingEntity(_tmpSystemCode, _tmpProductKey, _tmpUid, _tmpSpanId,
              _tmpText, _tmpColor, _tmpDate)
          _item = MarkingJoinContentsEntity(_tmpMarkingEntity, _tmpName)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Narrows the single-argument overload to one product key within the system, binding systemCode
   * to the first two placeholders and productKey to the third. The ordering, the empty-list case
   * and the row mapping are the same as in that overload.
   */
  public override suspend fun getEntities(systemCode: String, productKey: String):
      List<MarkingJoinContentsEntity> {
    val _sql: String = """
            |
            |            SELECT *
            |            FROM Marking AS M
            |            INNER JOIN Contents AS C
            |            ON
            |                M.SystemCode = C.SystemCode AND
            |                M.pkey = C.pkey
            |            WHERE
            |                M.SystemCode = ? AND
            |                C.SystemCode = ? AND
            |                M.pkey = ?
            |            ORDER BY datetime(M.Date) DESC
            |        
            """.trimMargin()
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, systemCode)
        _argIndex = 2
        _stmt.bindText(_argIndex, systemCode)
        _argIndex = 3
        _stmt.bindText(_argIndex, productKey)
        val _columnIndexOfSystemCode: Int = getColumnIndexOrThrow(_stmt, "SystemCode")
        val _columnIndexOfProductKey: Int = getColumnIndexOrThrow(_stmt, "pkey")
        val _columnIndexOfUid: Int = getColumnIndexOrThrow(_stmt, "UID")
        val _columnIndexOfSpanID: Int = getColumnIndexOrThrow(_stmt, "SpanID")
        val _columnIndexOfText: Int = getColumnIndexOrThrow(_stmt, "Text")
        val _columnIndexOfColor: Int = getColumnIndexOrThrow(_stmt, "Color")
        val _columnIndexOfDate: Int = getColumnIndexOrThrow(_stmt, "Date")
        val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
        val _result: MutableList<MarkingJoinContentsEntity> = mutableListOf()
        while (_stmt.step()) {
          val _item: MarkingJoinContentsEntity
          val _tmpName: String
          _tmpName = _stmt.getText(_columnIndexOfName)
          val _tmpMarkingEntity: MarkingEntity
          val _tmpSystemCode: String
          _tmpSystemCode = _stmt.getText(_columnIndexOfSystemCode)
          val _tmpProductKey: String
          _tmpProductKey = _stmt.getText(_columnIndexOfProductKey)
          val _tmpUid: String
          _tmpUid = _stmt.getText(_columnIndexOfUid)
          val _tmpSpanId: String
          _tmpSpanId = _stmt.getText(_columnIndexOfSpanID)
          val _tmpText: String
          _tmpText = _stmt.getText(_columnIndexOfText)
          val _tmpColor: String
          _tmpColor = _stmt.getText(_columnIndexOfColor)
          val _tmpDate: String
          _tmpDate = _stmt.getText(_columnIndexOfDate)
          _tmpMarkingEntity = MarkingEntity(_tmpSystemCode, _tmpProductKey, _tmpUid, _tmpSpanId,
              _tmpText, _tmpColor, _tmpDate)
          _item = MarkingJoinContentsEntity(_tmpMarkingEntity, _tmpName)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Returns the system's markings whose Color equals color, newest first. systemCode fills the
   * first two placeholders and color the third. Color is compared with =, not LIKE, so only whole
   * values match.
   */
  public override suspend fun getEntitiesByColor(systemCode: String, color: String):
      List<MarkingJoinContentsEntity> {
    val _sql: String = """
            |
            |            SELECT *
            |            FROM Marking AS M
            |            INNER JOIN Contents AS C
            |            ON
            |                M.SystemCode = C.SystemCode AND
            |                M.pkey = C.pkey
            |            WHERE
            |                M.SystemCode = ? AND
            |                C.SystemCode = ? AND
            |                M.Color = ?
            |            ORDER BY datetime(M.Date) DESC
            |        
            """.trimMargin()
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, systemCode)
        _argIndex = 2
        _stmt.bindText(_argIndex, systemCode)
        _argIndex = 3
        _stmt.bindText(_argIndex, color)
        val _columnIndexOfSystemCode: Int = getColumnIndexOrThrow(_stmt, "SystemCode")
        val _columnIndexOfProductKey: Int = getColumnIndexOrThrow(_stmt, "pkey")
        val _columnIndexOfUid: Int = getColumnIndexOrThrow(_stmt, "UID")
        val _columnIndexOfSpanID: Int = getColumnIndexOrThrow(_stmt, "SpanID")
        val _columnIndexOfText: Int = getColumnIndexOrThrow(_stmt, "Text")
        val _columnIndexOfColor: Int = getColumnIndexOrThrow(_stmt, "Color")
        val _columnIndexOfDate: Int = getColumnIndexOrThrow(_stmt, "Date")
        val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
        val _result: MutableList<MarkingJoinContentsEntity> = mutableListOf()
        while (_stmt.step()) {
          val _item: MarkingJoinContentsEntity
          val _tmpName: String
          _tmpName = _stmt.getText(_columnIndexOfName)
          val _tmpMarkingEntity: MarkingEntity
          val _tmpSystemCode: String
          _tmpSystemCode = _stmt.getText(_columnIndexOfSystemCode)
          val _tmpProductKey: String
          _tmpProductKey = _stmt.getText(_columnIndexOfProductKey)
          val _tmpUid: String
          _tmpUid = _stmt.getText(_columnIndexOfUid)
          val _tmpSpanId: String
          _tmpSpanId = _stmt.getText(_columnIndexOfSpanID)
          val _tmpText: String
          _tmpText = _stmt.getText(_columnIndexOfText)
          val _tmpColor: String
          _tmpColor = _stmt.getText(_columnIndexOfColor)
          val _tmpDate: String
          _tmpDate = _stmt.getText(_columnIndexOfDate)
          _tmpMarkingEntity = MarkingEntity(_tmpSystemCode, _tmpProductKey, _tmpUid, _tmpSpanId,
              _tmpText, _tmpColor, _tmpDate)
          _item = MarkingJoinContentsEntity(_tmpMarkingEntity, _tmpName)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * The list is empty because every column here is bound and read as plain text, so no type
   * converter is involved.
   */
  public companion object {
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
