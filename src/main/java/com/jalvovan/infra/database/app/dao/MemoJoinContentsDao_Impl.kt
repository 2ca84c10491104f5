/*
 * Reads the memos of one system code, each paired with the name of its matching Contents row, and
 * maps each result row by hand into a MemoJoinContentsEntity that wraps a MemoEntity. Both
 * overloads follow the same steps. performSuspending runs the block on a read-only connection with
 * no transaction. The statement is prepared, parameters are bound by 1-based position, and column
 * indexes are looked up by name once before the row loop. The statement is closed in finally, even
 * when binding or mapping throws.
 */
package com.jalvovan.infra.database.app.dao

import androidx.room.RoomDatabase
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import com.jalvovan.infra.database.app.entity.MemoEntity
import com.jalvovan.infra.database.app.entity.MemoJoinContentsEntity
import kotlin.reflect.KClass

@Suppress(names =
    arrayOf("UNCHECKED_CAST", "DEPRECATION", "REDUNDANT_PROJECTION",
        "REMOVAL")
)
public class MemoJoinContentsDao_Impl(
  __db: RoomDatabase,
) : MemoJoinContentsDao {
  /**
   * The database every query runs against. It is assigned once in init from the constructor
   * parameter of the same name.
   */
  private val __db: RoomDatabase

  init {
    this.__db = __db
  }

  /**
   * Returns all memos with a matching SystemCode. The LEFT JOIN needs both SystemCode and pkey to
   * match, and it keeps memos that have no Contents row. An unknown system code gives an empty
   * list.
   */
  public override suspend fun getEntities(systemCode: String):
      List<MemoJoinContentsEntity> = performSuspending(__db, true, false) {
      _connection ->
    val _sql: String = """
        |
        |            SELECT
        |                M.*,
        |                C.name
        |            FROM Memo AS M
        |            LEFT JOIN Contents AS C
        |            ON
        |                M.SystemCode = C.SystemCode AND
        |                M.pkey = C.pkey
        |            WHERE
        |                M.SystemCode = ?
        |        
        """.trimMargin()
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      var _argIndex: Int = 1
      _stmt.bindText(_argIndex, systemCode)
      // Indexes are resolved once, not per row. getColumnIndexOrThrow throws if the result lacks
      // the column, so each name looked up here must come from M.* or C.name.
      val _columnIndexOfRowid: Int = getColumnIndexOrThrow(_stmt, "rowid")
      val _columnIndexOfSystemCode: Int = getColumnIndexOrThrow(_stmt,
          "SystemCode")
      val _columnIndexOfPkey: Int = getColumnIndexOrThrow(_stmt, "pkey")
      val _columnIndexOfUid: Int = getColumnIndexOrThrow(_stmt, "uid")
      val _columnIndexOfTitle: Int = getColumnIndexOrThrow(_stmt, "title")
      val _columnIndexOfText: Int = getColumnIndexOrThrow(_stmt, "text")
      val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
      val _result: MutableList<MemoJoinContentsEntity> = mutableListOf()
      while (_stmt.step()) {
        val _item: MemoJoinContentsEntity
        // Only name can be NULL here, because an unmatched LEFT JOIN fills the Contents columns
        // with NULL. The memo columns below are read directly as non-null text.
        val _tmpName: String?
        if (_stmt.isNull(_columnIndexOfName)) {
          _tmpName = null
        } else {
          _tmpName = _stmt.getText(_columnIndexOfName)
        }
        val _tmpMemoEntity: MemoEntity
        val _tmpRowid: Int
        // rowid is read as a Long and narrowed with toInt(), so a value above Int.MAX_VALUE wraps.
        // For example, 2147483648 becomes -2147483648.
        _tmpRowid = _stmt.getLong(_columnIndexOfRowid).toInt()
        val _tmpSystemCode: String
        _tmpSystemCode = _stmt.getText(_columnIndexOfSystemCode)
        val _tmpPkey: String
        _tmpPkey = _stmt.getText(_columnIndexOfPkey)
        val _tmpUid: String
        _tmpUid = _stmt.getText(_columnIndexOfUid)
        val _tmpTitle: String
        _tmpTitle = _stmt.getText(_columnIndexOfTitle)
        val _tmpText: String
        _tmpText = _stmt.getText(_columnIndexOfText)
        _tmpMemoEntity = MemoEntity(_tmpRowid, _tmpSystemCode, _tmpPkey,
            _tmpUid, _tmpTitle, _tmpText)
        _item = MemoJoinContentsEntity(_tmpMemoEntity, _tmpName)
        _result.add(_item)
      }
      _result
    } finally {
      _stmt.close()
    }
  }

  /**
   * Returns the same shape, limited to memos whose content name, title or text contains query. For
   * example, "ab" matches the title "tabs". A memo without a Contents row has a NULL name, so it
   * can match only through title or text. An empty query makes each pattern '%%', which matches
   * any non-null value.
   */
  public override suspend fun getEntities(systemCode: String,
      query: String): List<MemoJoinContentsEntity> = performSuspending(__db,
      true, false) { _connection ->
    val _sql: String = """
        |
        |            SELECT
        |                M.*,
        |                C.name
        |            FROM Memo AS M
        |            LEFT JOIN Contents AS C
        |            ON
        |                M.SystemCode = C.SystemCode AND
        |                M.pkey = C.pkey
        |            WHERE
        |                M.SystemCode = ? AND
        |                (C.name LIKE '%' || ? || '%' OR
        |                 title LIKE '%' || ? || '%' OR
        |                 text LIKE '%' || ? || '%')
        |        
        """.trimMargin()
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      var _argIndex: Int = 1
      _stmt.bindText(_argIndex, systemCode)
      // query fills three placeholders, so it is bound at positions 2, 3 and 4. An unbound
      // placeholder would be NULL, and that LIKE would never match.
      _argIndex = 2
      _stmt.bindText(_argIndex, query)
      _argIndex = 3
      _stmt.bindText(_argIndex, query)
      _argIndex = 4
      _stmt.bindText(_argIndex, query)
      val _columnIndexOfRowid: Int = getColumnIndexOrThrow(_stmt, "rowid")
      val _columnIndexOfSystemCode: Int = getColumnIndexOrThrow(_stmt,
          "SystemCode")
      val _columnIndexOfPkey: Int = getColumnIndexOrThrow(_stmt, "pkey")
      val _columnIndexOfUid: Int = getColumnIndexOrThrow(_stmt, "uid")
      val _columnIndexOfTitle: Int = getColumnIndexOrThrow(_stmt, "title")
      val _columnIndexOfText: Int = getColumnIndexOrThrow(_stmt, "text")
      val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
      val _result: MutableList<MemoJoinContentsEntity> = mutableListOf()
      while (_stmt.step()) {
        val _item: MemoJoinContentsEntity
        val _tmpName: String?
        if (_stmt.isNull(_columnIndexOfName)) {
          _tmpName = null
        } else {
          _tmpName = _stmt.getText(_columnIndexOfName)
        }
        val _tmpMemoEntity: MemoEntity
        val _tmpRowid: Int
        _tmpRowid = _stmt.getLong(_columnIndexOfRowid).toInt()
        val _tmpSystemCode: String
        _tmpSystemCode = _stmt.getText(_columnIndexOfSystemCode)
        val _tmpPkey: String
        _tmpPkey = _stmt.getText(_columnIndexOfPkey)
        val _tmpUid: String
        _tmpUid = _stmt.getText(_columnIndexOfUid)
        val _tmpTitle: String
        _tmpTitle = _stmt.getText(_columnIndexOfTitle)
        val _tmpText: String
        _tmpText = _stmt.getText(_columnIndexOfText)
        _tmpMemoEntity = MemoEntity(_tmpRowid, _tmpSystemCode, _tmpPkey,
            _tmpUid, _tmpTitle, _tmpText)
        _item = MemoJoinContentsEntity(_tmpMemoEntity, _tmpName)
        _result.add(_item)
      }
      _result
    } finally {
      _stmt.close()
    }
  }

  public companion object {
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
