/*
 * Maps every Marking row to a DeprecatedMarkingEntity, in rowid order. getAll resolves six column
 * indices by name before the loop. For each row it reads AppID, UID and SpanID as required text
 * and Text, Color and Date as optional text. Each entity goes into a list, which is returned after
 * the statement is closed.
 */
package com.jalvovan.infra.database.userinfo.dao

import androidx.room.RoomDatabase
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import com.jalvovan.infra.database.userinfo.entity.DeprecatedMarkingEntity
import kotlin.reflect.KClass

@Suppress("CAST_NEVER_SUCCEEDS", "UNCHECKED_CAST", "LocalVariableName",
    "RemoveRedundantQualifierName", "UNNECESSARY_SAFE_CALL")
public class DeprecatedMarkingDao_Impl(
  private val __db: RoomDatabase,
) : DeprecatedMarkingDao {
  override suspend fun getAll(): List<DeprecatedMarkingEntity> {
    val _sql: String = "SELECT * FROM Marking ORDER BY rowid"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        // The index lookups happen once, outside the loop, and throw if any named column is
        // missing from the result.
        val _columnIndexOfAppId: Int = getColumnIndexOrThrow(_stmt, "AppID")
        val _columnIndexOfUid: Int = getColumnIndexOrThrow(_stmt, "UID")
        val _columnIndexOfSpanId: Int = getColumnIndexOrThrow(_stmt, "SpanID")
        val _columnIndexOfText: Int = getColumnIndexOrThrow(_stmt, "Text")
        val _columnIndexOfColor: Int = getColumnIndexOrThrow(_stmt, "Color")
        val _columnIndexOfDate: Int = getColumnIndexOrThrow(_stmt, "Date")
        val _result: MutableList<DeprecatedMarkingEntity> = mutableListOf()
        while (_stmt.step()) {
          val _item: DeprecatedMarkingEntity
          val _tmpAppId: String
          _tmpAppId = _stmt.getText(_columnIndexOfAppId)
          val _tmpUid: String
          _tmpUid = _stmt.getText(_columnIndexOfUid)
          val _tmpSpanId: String
          _tmpSpanId = _stmt.getText(_columnIndexOfSpanId)
          val _tmpText: String?
          if (_stmt.isNull(_columnIndexOfText)) {
            _tmpText = null
          } else {
            _tmpText = _stmt.getText(_columnIndexOfText)
          }
          val _tmpColor: String?
          if (_stmt.isNull(_columnIndexOfColor)) {
            _tmpColor = null
          } else {
            // Color is kept as raw text and is not parsed into a number here, so whatever format
            // the table stores is passed on unchanged.
            _tmpColor = _stmt.getText(_columnIndexOfColor)
          }
          val _tmpDate: String?
          if (_stmt.isNull(_columnIndexOfDate)) {
            _tmpDate = null
          } else {
            _tmpDate = _stmt.getText(_columnIndexOfDate)
          }
          _item =
              DeprecatedMarkingEntity(_tmpAppId,_tmpUid,_tmpSpanId,_tmpText,_tmpColor,_tmpDate)
          _result.add(_item)
        }
        _result
      } finally {
        // The finally block closes the statement both on a normal return and on any exception
        // thrown while stepping or mapping.
        _stmt.close()
      }
    }
  }

  public companion object {
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
