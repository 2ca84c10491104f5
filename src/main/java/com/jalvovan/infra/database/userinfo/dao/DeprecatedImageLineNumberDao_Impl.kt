/*
 * Reads the ImageLineNumber table into DeprecatedImageLineNumberEntity objects in rowid order.
 * getAll looks up four column indices once. For each row it reads AppID, LineNumber and UID as
 * non-null text and Png as nullable text. It closes the statement in finally, so a failure during
 * mapping still releases it.
 */
package com.jalvovan.infra.database.userinfo.dao

import androidx.room.RoomDatabase
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import com.jalvovan.infra.database.userinfo.entity.DeprecatedImageLineNumberEntity
import kotlin.reflect.KClass

@Suppress("CAST_NEVER_SUCCEEDS", "UNCHECKED_CAST", "LocalVariableName",
    "RemoveRedundantQualifierName", "UNNECESSARY_SAFE_CALL")
public class DeprecatedImageLineNumberDao_Impl(
  private val __db: RoomDatabase,
) : DeprecatedImageLineNumberDao {
  override suspend fun getAll(): List<DeprecatedImageLineNumberEntity> {
    val _sql: String = "SELECT * FROM ImageLineNumber ORDER BY rowid"
    // Runs on a read-only connection outside a transaction, since the method only selects.
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        val _columnIndexOfAppId: Int = getColumnIndexOrThrow(_stmt, "AppID")
        val _columnIndexOfLineNumber: Int = getColumnIndexOrThrow(_stmt, "LineNumber")
        val _columnIndexOfUid: Int = getColumnIndexOrThrow(_stmt, "UID")
        val _columnIndexOfPng: Int = getColumnIndexOrThrow(_stmt, "Png")
        val _result: MutableList<DeprecatedImageLineNumberEntity> = mutableListOf()
        while (_stmt.step()) {
          val _item: DeprecatedImageLineNumberEntity
          val _tmpAppId: String
          _tmpAppId = _stmt.getText(_columnIndexOfAppId)
          val _tmpLineNumber: String
          // LineNumber is taken as text, not as a number, to match the String parameter of the
          // entity.
          _tmpLineNumber = _stmt.getText(_columnIndexOfLineNumber)
          val _tmpUid: String
          _tmpUid = _stmt.getText(_columnIndexOfUid)
          val _tmpPng: String?
          if (_stmt.isNull(_columnIndexOfPng)) {
            _tmpPng = null
          } else {
            _tmpPng = _stmt.getText(_columnIndexOfPng)
          }
          _item = DeprecatedImageLineNumberEntity(_tmpAppId,_tmpLineNumber,_tmpUid,_tmpPng)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  public companion object {
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
