/*
 * Reads the folders of one system in display order by joining Folder to FolderOrder on SystemCode
 * and Id. The constructor keeps the database, and getEntities borrows a read-only connection from
 * it through performSuspending. It then prepares the query, binds the system code and turns each
 * row into a FolderEntity. Only Folder columns are read; FolderOrder only decides the order.
 */
package com.jalvovan.infra.database.app.dao

import androidx.room.RoomDatabase
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import com.jalvovan.infra.database.app.entity.FolderEntity
import kotlin.reflect.KClass

class FolderJoinFolderOrderDao_Impl(
  __db: RoomDatabase,
) : FolderJoinFolderOrderDao {
  private val __db: RoomDatabase

  init {
    this.__db = __db
  }

  override suspend fun getEntities(systemCode: String): List<FolderEntity> {
    // The left join keeps folders that have no FolderOrder row. The CASE key puts those folders
    // after every ordered folder; without it, SQLite would sort their NULL order first. With B at
    // order 0, A at 2 and C without a row, the result is B, A, C.
    val _sql: String = """
        |
        |            SELECT
        |                f.*
        |            FROM Folder f
        |            LEFT JOIN FolderOrder fo
        |            ON
        |                f.SystemCode = fo.SystemCode AND
        |                f.Id = fo.Id
        |            WHERE
        |                f.SystemCode = ?
        |            ORDER BY 
        |                CASE WHEN fo.DisplayOrder IS NULL THEN 1 ELSE 0 END,
        |                fo.DisplayOrder
        |        
        """.trimMargin()
    return performSuspending(__db, true, false) { _connection ->
        val _stmt: SQLiteStatement = _connection.prepare(_sql)
        try {
            var _argIndex: Int = 1
            _stmt.bindText(_argIndex, systemCode)
            // Column positions are looked up once, before stepping, and a missing column throws.
            val _columnIndexOfSystemCode: Int = getColumnIndexOrThrow(_stmt, "SystemCode")
            val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "Id")
            val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "Name")
            val _result: MutableList<FolderEntity> = mutableListOf()
            while (_stmt.step()) {
              val _item: FolderEntity
              val _tmpSystemCode: String
              _tmpSystemCode = _stmt.getText(_columnIndexOfSystemCode)
              val _tmpId: String
              _tmpId = _stmt.getText(_columnIndexOfId)
              val _tmpName: String
              _tmpName = _stmt.getText(_columnIndexOfName)
              _item = FolderEntity(_tmpSystemCode,_tmpId,_tmpName)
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
