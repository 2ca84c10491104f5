/*
 * Turns each row of ImageBlock into a DeprecatedImageBlockEntity, keeping rowid order. getAll
 * resolves the pkey, uid and fileName indices once and then reads all three as non-null text for
 * each row. It collects the entities into a list and closes the statement in finally; an empty
 * table yields an empty list.
 */
package com.jalvovan.infra.database.userinfo.dao

import androidx.room.RoomDatabase
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import com.jalvovan.infra.database.userinfo.entity.DeprecatedImageBlockEntity
import kotlin.reflect.KClass

@Suppress("CAST_NEVER_SUCCEEDS", "UNCHECKED_CAST", "LocalVariableName",
    "RemoveRedundantQualifierName", "UNNECESSARY_SAFE_CALL")
public class DeprecatedImageBlockDao_Impl(
  private val __db: RoomDatabase,
) : DeprecatedImageBlockDao {
  override suspend fun getAll(): List<DeprecatedImageBlockEntity> {
    val _sql: String = "SELECT * FROM ImageBlock ORDER BY rowid"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        val _columnIndexOfPkey: Int = getColumnIndexOrThrow(_stmt, "pkey")
        val _columnIndexOfUid: Int = getColumnIndexOrThrow(_stmt, "uid")
        val _columnIndexOfFileName: Int = getColumnIndexOrThrow(_stmt, "fileName")
        val _result: MutableList<DeprecatedImageBlockEntity> = mutableListOf()
        while (_stmt.step()) {
          val _item: DeprecatedImageBlockEntity
          val _tmpPkey: String
          // None of the three columns is checked for NULL, since the entity constructor takes each
          // one as a non-null String.
          _tmpPkey = _stmt.getText(_columnIndexOfPkey)
          val _tmpUid: String
          _tmpUid = _stmt.getText(_columnIndexOfUid)
          val _tmpFileName: String
          _tmpFileName = _stmt.getText(_columnIndexOfFileName)
          _item = DeprecatedImageBlockEntity(_tmpPkey,_tmpUid,_tmpFileName)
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
     * Returns an empty list, because plain text columns need no type converter.
     */
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
