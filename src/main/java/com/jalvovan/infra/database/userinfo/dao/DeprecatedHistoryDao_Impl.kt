/*
 * Loads the whole History table as DeprecatedHistoryEntity objects in rowid order. getAll opens a
 * read-only connection without a transaction and looks up all seven column indices once by name.
 * It then walks the rows: the first three columns feed non-null parameters directly, and the other
 * four are checked for NULL first. The statement is closed whether the loop finishes or throws.
 */
package com.jalvovan.infra.database.userinfo.dao

import androidx.room.RoomDatabase
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import com.jalvovan.infra.database.userinfo.entity.DeprecatedHistoryEntity
import kotlin.reflect.KClass

@Suppress("CAST_NEVER_SUCCEEDS", "UNCHECKED_CAST", "LocalVariableName",
    "RemoveRedundantQualifierName", "UNNECESSARY_SAFE_CALL")
public class DeprecatedHistoryDao_Impl(
  private val __db: RoomDatabase,
) : DeprecatedHistoryDao {
  override suspend fun getAll(): List<DeprecatedHistoryEntity> {
    val _sql: String = "SELECT * FROM History ORDER BY rowid"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        // Each lookup throws if the result has no column of that name, so renaming a column in the
        // table breaks this read before any row is mapped.
        val _columnIndexOfAppId: Int = getColumnIndexOrThrow(_stmt, "AppID")
        val _columnIndexOfUid: Int = getColumnIndexOrThrow(_stmt, "UID")
        val _columnIndexOfPageAnchor: Int = getColumnIndexOrThrow(_stmt, "PageAnchor")
        val _columnIndexOfTitle: Int = getColumnIndexOrThrow(_stmt, "Title")
        val _columnIndexOfDate: Int = getColumnIndexOrThrow(_stmt, "Date")
        val _columnIndexOfPage: Int = getColumnIndexOrThrow(_stmt, "Page")
        val _columnIndexOfNombre: Int = getColumnIndexOrThrow(_stmt, "Nombre")
        val _result: MutableList<DeprecatedHistoryEntity> = mutableListOf()
        while (_stmt.step()) {
          val _item: DeprecatedHistoryEntity
          val _tmpAppId: String
          // AppID, UID and PageAnchor are read with no NULL check, because the entity takes them
          // as non-null String.
          _tmpAppId = _stmt.getText(_columnIndexOfAppId)
          val _tmpUid: String
          _tmpUid = _stmt.getText(_columnIndexOfUid)
          val _tmpPageAnchor: String
          _tmpPageAnchor = _stmt.getText(_columnIndexOfPageAnchor)
          val _tmpTitle: String?
          if (_stmt.isNull(_columnIndexOfTitle)) {
            _tmpTitle = null
          } else {
            _tmpTitle = _stmt.getText(_columnIndexOfTitle)
          }
          val _tmpDate: String?
          if (_stmt.isNull(_columnIndexOfDate)) {
            _tmpDate = null
          } else {
            _tmpDate = _stmt.getText(_columnIndexOfDate)
          }
          val _tmpPage: String?
          if (_stmt.isNull(_columnIndexOfPage)) {
            _tmpPage = null
          } else {
            _tmpPage = _stmt.getText(_columnIndexOfPage)
          }
          val _tmpNombre: String?
          if (_stmt.isNull(_columnIndexOfNombre)) {
            _tmpNombre = null
          } else {
            _tmpNombre = _stmt.getText(_columnIndexOfNombre)
          }
          _item =
              DeprecatedHistoryEntity(_tmpAppId,_tmpUid,_tmpPageAnchor,_tmpTitle,_tmpDate,_tmpPage,_tmpNombre)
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
     * No type converters are needed, because every column maps straight to String.
     */
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
