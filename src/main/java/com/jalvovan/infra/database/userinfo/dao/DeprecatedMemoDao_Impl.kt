/*
 * Builds a DeprecatedMemoEntity for each Memo row, keeping rowid order. getAll runs a single
 * SELECT on a read-only connection and finds six column indices, including rowid. It reads rowid
 * as a required integer and the other five columns as nullable values, collecting the entities
 * before it closes the statement.
 */
package com.jalvovan.infra.database.userinfo.dao

import androidx.room.RoomDatabase
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import com.jalvovan.infra.database.userinfo.entity.DeprecatedMemoEntity
import kotlin.reflect.KClass

@Suppress("CAST_NEVER_SUCCEEDS", "UNCHECKED_CAST", "LocalVariableName",
    "RemoveRedundantQualifierName", "UNNECESSARY_SAFE_CALL")
public class DeprecatedMemoDao_Impl(
  private val __db: RoomDatabase,
) : DeprecatedMemoDao {
  override suspend fun getAll(): List<DeprecatedMemoEntity> {
    val _sql: String = "SELECT * FROM Memo ORDER BY rowid"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        // rowid is looked up by name like the other columns, so the lookup throws if the result
        // exposes no column with that name.
        val _columnIndexOfRowid: Int = getColumnIndexOrThrow(_stmt, "rowid")
        val _columnIndexOfPkey: Int = getColumnIndexOrThrow(_stmt, "pkey")
        val _columnIndexOfUid: Int = getColumnIndexOrThrow(_stmt, "uid")
        val _columnIndexOfTitle: Int = getColumnIndexOrThrow(_stmt, "title")
        val _columnIndexOfText: Int = getColumnIndexOrThrow(_stmt, "text")
        val _columnIndexOfMemoOrder: Int = getColumnIndexOrThrow(_stmt, "MemoOrder")
        val _result: MutableList<DeprecatedMemoEntity> = mutableListOf()
        while (_stmt.step()) {
          val _item: DeprecatedMemoEntity
          val _tmpRowid: Int
          // rowid is read without a NULL check and narrowed from Long to Int, so a rowid of
          // 2147483648 would arrive as -2147483648.
          _tmpRowid = _stmt.getLong(_columnIndexOfRowid).toInt()
          val _tmpPkey: String?
          if (_stmt.isNull(_columnIndexOfPkey)) {
            _tmpPkey = null
          } else {
            _tmpPkey = _stmt.getText(_columnIndexOfPkey)
          }
          val _tmpUid: String?
          if (_stmt.isNull(_columnIndexOfUid)) {
            _tmpUid = null
          } else {
            _tmpUid = _stmt.getText(_columnIndexOfUid)
          }
          val _tmpTitle: String?
          if (_stmt.isNull(_columnIndexOfTitle)) {
            _tmpTitle = null
          } else {
            _tmpTitle = _stmt.getText(_columnIndexOfTitle)
          }
          val _tmpText: String?
          if (_stmt.isNull(_columnIndexOfText)) {
            _tmpText = null
          } else {
            _tmpText = _stmt.getText(_columnIndexOfText)
          }
          val _tmpMemoOrder: Int?
          if (_stmt.isNull(_columnIndexOfMemoOrder)) {
            _tmpMemoOrder = null
          } else {
            // MemoOrder is the only optional column that holds an integer. It is narrowed with
            // toInt like rowid, and a NULL stays null.
            _tmpMemoOrder = _stmt.getLong(_columnIndexOfMemoOrder).toInt()
          }
          _item =
              DeprecatedMemoEntity(_tmpRowid,_tmpPkey,_tmpUid,_tmpTitle,_tmpText,_tmpMemoOrder)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  public companion object {
    /**
     * No type converters are required, because every column maps to Int or String.
     */
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
