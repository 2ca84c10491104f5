package com.jalvovan.infra.database.app.dao

import androidx.room.RoomDatabase
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import com.jalvovan.infra.database.app.entity.BookmarkEntity
import com.jalvovan.infra.database.app.entity.BookmarkJoinContentsEntity
import javax.`annotation`.processing.Generated
import kotlin.reflect.KClass

@Generated(value = ["androidx.room.RoomProcessor"])
@Suppress(names = ["UNCHECKED_CAST", "DEPRECATION", "REDUNDANT_PROJECTION", "REDUNDANT_ELSE_IN_WHEN"])
class BookmarkJoinContentsDao_Impl(
  __db: RoomDatabase,
) : BookmarkJoinContentsDao {
  private val __db: RoomDatabase
  init {
    this.__db = __db
  }

  public override suspend fun getBookmarkJoinContents(systemCode: String): List<BookmarkJoinContentsEntity> {
    val _sql: String = """
            |
            |            SELECT
            |                B.*,
            |                C.name
            |            FROM Bookmark AS B
            |            INNER JOIN Contents AS C
            |            ON
            |                B.SystemCode = C.SystemCode AND
            |                B.pkey = C.pkey
            |            WHERE
            |                B.SystemCode = ? AND
            |                C.SystemCode = ?
            |        
            """.trimMargin()
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, systemCode)
        _argIndex = 2
        _stmt.bindText(_argIndex, systemCode)
        val _columnIndexOfRowId: Int = getColumnIndexOrThrow(_stmt, "rowid")
        val _columnIndexOfSystemCode: Int = getColumnIndexOrThrow(_stmt, "SystemCode")
        val _columnIndexOfProductKey: Int = getColumnIndexOrThrow(_stmt, "pkey")
        val _columnIndexOfUid: Int = getColumnIndexOrThrow(_stmt, "uid")
        val _columnIndexOfAnchor: Int = getColumnIndexOrThrow(_stmt, "anchor")
        val _columnIndexOfTitle: Int = getColumnIndexOrThrow(_stmt, "title")
        val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
        val _result: MutableList<BookmarkJoinContentsEntity> = mutableListOf()
        while (_stmt.step()) {
          val _item: BookmarkJoinContentsEntity
          val _tmpB: BookmarkEntity
          val _tmpRowId: Int
          _tmpRowId = _stmt.getLong(_columnIndexOfRowId).toInt()
          val _tmpSystemCode: String
          _tmpSystemCode = _stmt.getText(_columnIndexOfSystemCode)
          val _tmpProductKey: String
          _tmpProductKey = _stmt.getText(_columnIndexOfProductKey)
          val _tmpUid: String
          _tmpUid = _stmt.getText(_columnIndexOfUid)
          val _tmpAnchor: String
          _tmpAnchor = _stmt.getText(_columnIndexOfAnchor)
          val _tmpTitle: String
          _tmpTitle = _stmt.getText(_columnIndexOfTitle)
          _tmpB = BookmarkEntity(_tmpRowId,_tmpSystemCode,_tmpProductKey,_tmpUid,_tmpAnchor,_tmpTitle)
          val _tmpName: String?
          if (_stmt.isNull(_columnIndexOfName)) {
            _tmpName = null
          } else {
            _tmpName = _stmt.getText(_columnIndexOfName)
          }
          _item = BookmarkJoinContentsEntity(_tmpB,_tmpName)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  public override suspend fun getBookmarkJoinContents(systemCode: String, productKey: String):
      List<BookmarkJoinContentsEntity> {
    val _sql: String = """
            |
            |            SELECT
            |                B.*,
            |                C.name
            |            FROM Bookmark AS B
            |            INNER JOIN Contents AS C
            |            ON
            |                B.SystemCode = C.SystemCode AND
            |                B.pkey = C.pkey
            |            WHERE
            |                B.SystemCode = ? AND
            |                C.SystemCode = ? AND
            |                B.pkey = ?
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
        val _columnIndexOfRowId: Int = getColumnIndexOrThrow(_stmt, "rowid")
        val _columnIndexOfSystemCode: Int = getColumnIndexOrThrow(_stmt, "SystemCode")
        val _columnIndexOfProductKey: Int = getColumnIndexOrThrow(_stmt, "pkey")
        val _columnIndexOfUid: Int = getColumnIndexOrThrow(_stmt, "uid")
        val _columnIndexOfAnchor: Int = getColumnIndexOrThrow(_stmt, "anchor")
        val _columnIndexOfTitle: Int = getColumnIndexOrThrow(_stmt, "title")
        val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
        val _result: MutableList<BookmarkJoinContentsEntity> = mutableListOf()
        while (_stmt.step()) {
          val _item: BookmarkJoinContentsEntity
          val _tmpB: BookmarkEntity
          val _tmpRowId: Int
          _tmpRowId = _stmt.getLong(_columnIndexOfRowId).toInt()
          val _tmpSystemCode: String
          _tmpSystemCode = _stmt.getText(_columnIndexOfSystemCode)
          val _tmpProductKey: String
          _tmpProductKey = _stmt.getText(_columnIndexOfProductKey)
          val _tmpUid: String
          _tmpUid = _stmt.getText(_columnIndexOfUid)
          val _tmpAnchor: String
          _tmpAnchor = _stmt.getText(_columnIndexOfAnchor)
          val _tmpTitle: String
          _tmpTitle = _stmt.getText(_columnIndexOfTitle)
          _tmpB = BookmarkEntity(_tmpRowId,_tmpSystemCode,_tmpProductKey,_tmpUid,_tmpAnchor,_tmpTitle)
          val _tmpName: String?
          if (_stmt.isNull(_columnIndexOfName)) {
            _tmpName = null
          } else {
            _tmpName = _stmt.getText(_columnIndexOfName)
          }
          _item = BookmarkJoinContentsEntity(_tmpB,_tmpName)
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
