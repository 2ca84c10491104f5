/*
 * Reads every Directory row into DeprecatedDirectoryEntity objects sorted by DispOrder. getAll
 * prepares one statement and resolves the three column indices once. It then steps through the
 * rows, turning SQL NULL into Kotlin null for Id, Title and DispOrder alike before building each
 * entity, and closes the statement when done.
 */
package com.jalvovan.infra.database.userinfo.dao

import androidx.room.RoomDatabase
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import com.jalvovan.infra.database.userinfo.entity.DeprecatedDirectoryEntity
import kotlin.reflect.KClass

@Suppress("CAST_NEVER_SUCCEEDS", "UNCHECKED_CAST", "LocalVariableName",
    "RemoveRedundantQualifierName", "UNNECESSARY_SAFE_CALL")
public class DeprecatedDirectoryDao_Impl(
  private val __db: RoomDatabase,
) : DeprecatedDirectoryDao {
  override suspend fun getAll(): List<DeprecatedDirectoryEntity> {
    val _sql: String = "SELECT * FROM Directory ORDER BY DispOrder"
    // The true and false flags request a read-only connection with no transaction. SQLite sorts
    // rows whose DispOrder is NULL ahead of numbered ones.
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "Id")
        val _columnIndexOfTitle: Int = getColumnIndexOrThrow(_stmt, "Title")
        val _columnIndexOfDispOrder: Int = getColumnIndexOrThrow(_stmt, "DispOrder")
        val _result: MutableList<DeprecatedDirectoryEntity> = mutableListOf()
        while (_stmt.step()) {
          val _tmpId: Int?
          if (_stmt.isNull(_columnIndexOfId)) {
            _tmpId = null
          } else {
            // Integer columns come back as Long and are narrowed with toInt, so a stored
            // 4294967297 would arrive as 1.
            _tmpId = _stmt.getLong(_columnIndexOfId).toInt()
          }
          val _tmpTitle: String?
          if (_stmt.isNull(_columnIndexOfTitle)) {
            _tmpTitle = null
          } else {
            _tmpTitle = _stmt.getText(_columnIndexOfTitle)
          }
          val _tmpDispOrder: Int?
          if (_stmt.isNull(_columnIndexOfDispOrder)) {
            _tmpDispOrder = null
          } else {
            _tmpDispOrder = _stmt.getLong(_columnIndexOfDispOrder).toInt()
          }
          _result.add(DeprecatedDirectoryEntity(_tmpId,_tmpTitle,_tmpDispOrder))
        }
        _result
      } finally {
        // The finally block releases the statement even if a column lookup or a conversion throws.
        _stmt.close()
      }
    }
  }

  public companion object {
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
