/*
 * Reads a system's History rows joined with the name of the matching Contents row, newest first
 * and capped at a limit the caller gives, optionally narrowed to one pkey. Both methods follow the
 * same path: build the SQL, bind arguments in placeholder order on a read-only connection without
 * a transaction, resolve column indexes by name, then step through every result row. Each row
 * becomes a HistoryEntity wrapped together with the name. The statement is closed in finally
 * whether mapping succeeds or throws, and the class holds no state besides the database.
 */
package com.jalvovan.infra.database.app.dao

import androidx.room.RoomDatabase
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement

import com.jalvovan.infra.database.app.entity.HistoryEntity
import com.jalvovan.infra.database.app.entity.HistoryJoinContentsEntity

import kotlin.reflect.KClass

@Suppress("CAST_NEVER_SUCCEEDS", "UNCHECKED_CAST", "LocalVariableName")
public class HistoryJoinContentsDao_Impl(
  __db: RoomDatabase,
) : HistoryJoinContentsDao {
  private val __db: RoomDatabase
  init {
    this.__db = __db
  }

  /**
   * The INNER JOIN drops any History row whose SystemCode and pkey have no Contents row, so fewer
   * than limit items can come back even when more history exists. Ordering by datetime(H.Date)
   * sorts by time even when timestamps are stored in different formats.
   */
  public override suspend fun getHistoryJoinContents(systemCode: String,
      limit: Int): List<HistoryJoinContentsEntity> {
    val _sql: String = """
        |
        |            SELECT
        |                H.*,
        |                C.name
        |            FROM History AS H
        |            INNER JOIN Contents AS C
        |            ON
        |                H.SystemCode = C.SystemCode AND
        |                H.pkey = C.pkey
        |            WHERE
        |                H.SystemCode = ? AND
        |                C.SystemCode = ?
        |            ORDER BY datetime(H.Date) DESC
        |            LIMIT ?
        |        
        """.trimMargin()
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        // systemCode is bound twice, once for H and once for C, because the SQL names each side's
        // column separately. limit is bound as a long. In SQLite a limit of 0 yields an empty
        // list, and a negative limit removes the cap.
        _stmt.bindText(_argIndex, systemCode)
        _argIndex = 2
        _stmt.bindText(_argIndex, systemCode)
        _argIndex = 3
        _stmt.bindLong(_argIndex, limit.toLong())
        // The eight History columns feed HistoryEntity and the ninth, name, feeds the wrapper. If
        // any of them is missing from the result, getColumnIndexOrThrow throws before the first
        // step.
        val _columnIndexOfSystemCode: Int = getColumnIndexOrThrow(_stmt, "SystemCode")
        val _columnIndexOfProductKey: Int = getColumnIndexOrThrow(_stmt, "pkey")
        val _columnIndexOfUid: Int = getColumnIndexOrThrow(_stmt, "UID")
        val _columnIndexOfPageAnchor: Int = getColumnIndexOrThrow(_stmt, "PageAnchor")
        val _columnIndexOfTitle: Int = getColumnIndexOrThrow(_stmt, "Title")
        val _columnIndexOfDate: Int = getColumnIndexOrThrow(_stmt, "Date")
        val _columnIndexOfPage: Int = getColumnIndexOrThrow(_stmt, "Page")
        val _columnIndexOfNombre: Int = getColumnIndexOrThrow(_stmt, "Nombre")
        val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
        val _result: MutableList<HistoryJoinContentsEntity> = mutableListOf()
        // Each step() advances one row, and the loop ends when it returns false. No matching rows
        // therefore gives an empty list, never null, and items keep the ORDER BY order.
        while (_stmt.step()) {
          val _item: HistoryJoinContentsEntity
          val _item_1: HistoryEntity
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
          _item_1 =
              HistoryEntity(_tmpSystemCode,_tmpProductKey,_tmpUid,_tmpPageAnchor,_tmpTitle,_tmpDate,_tmpPage,_tmpNombre)
          val _tmpName: String
          _tmpName = _stmt.getText(_columnIndexOfName)
          // The history part and the content name are paired one-to-one for each result row. A
          // Contents row that matches several History rows repeats its name in each item.
          _item = HistoryJoinContentsEntity(_item_1,_tmpName)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Same as the two-argument form but with H.pkey = productKey added, so only one product's
   * history is listed. Binding follows the placeholders: systemCode twice, then productKey, then
   * limit at index 4.
   */
  public override suspend fun getHistoryJoinContents(
    systemCode: String,
    productKey: String,
    limit: Int,
  ): List<HistoryJoinContentsEntity> {
    val _sql: String = """
        |
        |            SELECT
        |                H.*,
        |                C.name
        |            FROM History AS H
        |            INNER JOIN Contents AS C
        |            ON
        |                H.SystemCode = C.SystemCode AND
        |                H.pkey = C.pkey
        |            WHERE
        |                H.SystemCode = ? AND
        |                C.SystemCode = ? AND
        |                H.pkey = ?
        |            ORDER BY datetime(H.Date) DESC
        |            LIMIT ?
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
        _argIndex = 4
        _stmt.bindLong(_argIndex, limit.toLong())
        val _columnIndexOfSystemCode: Int = getColumnIndexOrThrow(_stmt, "SystemCode")
        val _columnIndexOfProductKey: Int = getColumnIndexOrThrow(_stmt, "pkey")
        val _columnIndexOfUid: Int = getColumnIndexOrThrow(_stmt, "UID")
        val _columnIndexOfPageAnchor: Int = getColumnIndexOrThrow(_stmt, "PageAnchor")
        val _columnIndexOfTitle: Int = getColumnIndexOrThrow(_stmt, "Title")
        val _columnIndexOfDate: Int = getColumnIndexOrThrow(_stmt, "Date")
        val _columnIndexOfPage: Int = getColumnIndexOrThrow(_stmt, "Page")
        val _columnIndexOfNombre: Int = getColumnIndexOrThrow(_stmt, "Nombre")
        val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
        val _result: MutableList<HistoryJoinContentsEntity> = mutableListOf()
        while (_stmt.step()) {
          val _item: HistoryJoinContentsEntity
          val _item_1: HistoryEntity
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
          _item_1 =
              HistoryEntity(_tmpSystemCode,_tmpProductKey,_tmpUid,_tmpPageAnchor,_tmpTitle,_tmpDate,_tmpPage,_tmpNombre)
          val _tmpName: String
          _tmpName = _stmt.getText(_columnIndexOfName)
          _item = HistoryJoinContentsEntity(_item_1,_tmpName)
          _result.add(_item)
        }
        // The MutableList built here is handed back typed as a read-only List.
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  public companion object {
    /**
     * Returns an empty list because every column is read with getText and every argument is bound
     * with bindText or bindLong.
     */
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
