/*
 * Runs one read-only query that joins ImageLineNumber to ImageBlock and returns the line numbers
 * paired with block file names for a single block. The SQL is the declared query with its named
 * parameters turned into four positional ones, so systemCode fills two of them. Rows are read by
 * column position and kept in the rowid order of the line table.
 */
package com.jalvovan.infra.database.app.dao

import androidx.room.RoomDatabase
import androidx.room.util.performSuspending

import com.jalvovan.infra.database.app.entity.ImageLineNumberJoinImageBlockEntity

import kotlin.reflect.KClass

@Suppress("ClassName", "WeakerAccess", "unchecked")
internal class ImageLineNumberJoinImageBlockDao_Impl(
  __db: RoomDatabase,
) : ImageLineNumberJoinImageBlockDao {
  private val __db: RoomDatabase
  init {
    this.__db = __db
  }

  public override suspend fun getImageLineNumberJoinImageBlock(
    systemCode: String,
    productKey: String,
    uid: String,
  ): List<ImageLineNumberJoinImageBlockEntity> = performSuspending(__db, true, false) { _connection ->
    val _sql: String = """
            SELECT
                L.LineNumber,
                B.fileName
            FROM ImageLineNumber AS L
            LEFT JOIN ImageBlock AS B
            ON
                L.SystemCode = B.SystemCode AND
                L.UID = B.fileName AND
                L.pkey = B.pkey
            WHERE
                L.SystemCode = ? AND
                B.SystemCode = ? AND
                B.pkey = ? AND
                B.uid = ?
            ORDER BY L.rowid
        """
    _connection.prepare(_sql).use { _stmt ->
      var _argIndex: Int = 1
      // systemCode is bound at both positions 1 and 2 because the WHERE clause tests it separately
      // on L and on B.
      _stmt.bindText(_argIndex, systemCode)
      _argIndex = 2
      _stmt.bindText(_argIndex, systemCode)
      _argIndex = 3
      _stmt.bindText(_argIndex, productKey)
      _argIndex = 4
      _stmt.bindText(_argIndex, uid)
      val _result: MutableList<ImageLineNumberJoinImageBlockEntity> = mutableListOf()
      while (_stmt.step()) {
        val _item: ImageLineNumberJoinImageBlockEntity
        val _tmpLineNumber: String
        // Columns are read by index, 0 for LineNumber and 1 for fileName, which depends on the
        // SELECT list keeping that order.
        _tmpLineNumber = _stmt.getText(0)
        val _tmpFileName: String
        _tmpFileName = _stmt.getText(1)
        _item = ImageLineNumberJoinImageBlockEntity(_tmpLineNumber,_tmpFileName)
        _result.add(_item)
      }
      _result
    }
  }

  public companion object {
    /**
     * Empty because both result columns are plain text, so no type converters are needed.
     */
    public val requiredConverters: List<KClass<*>>
      get() = emptyList()
  }
}
