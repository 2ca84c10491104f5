package com.jalvovan.infra.database.app.dao

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement

import com.jalvovan.infra.database.app.entity.TextLineNumberEntity

import javax.`annotation`.processing.Generated
import kotlin.reflect.KClass

@Generated(value = ["androidx.room.RoomProcessor"])
@Suppress(names = ["UNCHECKED_CAST"])
public class TextLineNumberDao_Impl(
  __db: RoomDatabase,
) : TextLineNumberDao {
  private val __db: RoomDatabase

  private val __insertAdapterOfTextLineNumberEntity: EntityInsertAdapter<TextLineNumberEntity>
  init {
    this.__db = __db
    this.__insertAdapterOfTextLineNumberEntity = object : EntityInsertAdapter<TextLineNumberEntity>() {
      protected override fun createQuery(): String = "INSERT OR ABORT INTO `TextLineNumber` (`SystemCode`,`pkey`,`LineNumber`,`UID`) VALUES (?,?,?,?)"

      protected override fun bind(statement: SQLiteStatement, entity: TextLineNumberEntity) {
        statement.bindText(1, entity.systemCode)
        statement.bindText(2, entity.productKey)
        statement.bindText(3, entity.lineNumber)
        statement.bindText(4, entity.uid)
      }
    }
  }

  public override suspend fun insert(entities: List<TextLineNumberEntity>): Unit = performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfTextLineNumberEntity.insert(_connection, entities)
  }

  public override suspend fun insertAll(entities: List<TextLineNumberEntity>): Unit = performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfTextLineNumberEntity.insert(_connection, entities)
  }

  public override suspend fun getTextLineNumbers(
    systemCode: String,
    productKey: String,
    uppercasedUid: String
  ): List<TextLineNumberEntity> {
    val _sql: String =
        "SELECT * FROM TextLineNumber WHERE SystemCode = ? AND pkey = ? AND UPPER(UID) = ?"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, systemCode)
        _argIndex = 2
        _stmt.bindText(_argIndex, productKey)
        _argIndex = 3
        _stmt.bindText(_argIndex, uppercasedUid)
        val _columnIndexOfSystemCode: Int = getColumnIndexOrThrow(_stmt, "SystemCode")
        val _columnIndexOfProductKey: Int = getColumnIndexOrThrow(_stmt, "pkey")
        val _columnIndexOfLineNumber: Int = getColumnIndexOrThrow(_stmt, "LineNumber")
        val _columnIndexOfUid: Int = getColumnIndexOrThrow(_stmt, "UID")
        val _result: MutableList<TextLineNumberEntity> = mutableListOf()
        while (_stmt.step()) {
          val _item: TextLineNumberEntity
          val _tmpSystemCode: String
          _tmpSystemCode = _stmt.getText(_columnIndexOfSystemCode)
          val _tmpProductKey: String
          _tmpProductKey = _stmt.getText(_columnIndexOfProductKey)
          val _tmpLineNumber: String
          _tmpLineNumber = _stmt.getText(_columnIndexOfLineNumber)
          val _tmpUid: String
          _tmpUid = _stmt.getText(_columnIndexOfUid)
          _item = TextLineNumberEntity(_tmpSystemCode,_tmpProductKey,_tmpLineNumber,_tmpUid)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  public override suspend fun delete(systemCode: String, productKey: String): Unit {
    val _sql: String = "DELETE FROM TextLineNumber WHERE SystemCode = ? AND pkey = ?"
    return performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, systemCode)
        _argIndex = 2
        _stmt.bindText(_argIndex, productKey)
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  public companion object {
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
