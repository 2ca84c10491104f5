package com.jalvovan.infra.database.app.dao

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import com.jalvovan.infra.database.app.entity.AdoptDrugEntity
import javax.`annotation`.processing.Generated
import kotlin.reflect.KClass

@Generated(value = ["androidx.room.RoomProcessor"])
@Suppress(names = ["UNCHECKED_CAST", "DEPRECATION", "REDUNDANT_PROJECTION", "REDUNDANT_ELSE_IN_WHEN"])
class AdoptDrugDao_Impl(
  __db: RoomDatabase,
) : AdoptDrugDao {
  private val __db: RoomDatabase

  private val __insertAdapterOfAdoptDrugEntity: EntityInsertAdapter<AdoptDrugEntity>
  init {
    this.__db = __db
    this.__insertAdapterOfAdoptDrugEntity = object : EntityInsertAdapter<AdoptDrugEntity>() {
      protected override fun createQuery(): String = "INSERT OR ABORT INTO `AdoptDrug` (`rowid`,`SystemCode`,`rCode`,`Date`) VALUES (?,?,?,?)"

      protected override fun bind(statement: SQLiteStatement, entity: AdoptDrugEntity) {
        statement.bindLong(1, entity.rowId.toLong())
        statement.bindText(2, entity.systemCode)
        statement.bindText(3, entity.receiptElectronicProcessingCode)
        statement.bindText(4, entity.date)
      }
    }
  }

  public override suspend fun insertAll(entities: List<AdoptDrugEntity>): Unit = performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfAdoptDrugEntity.insert(_connection, entities)
  }

  public override suspend fun getAdoptDrugs(systemCode: String): List<AdoptDrugEntity> {
    val _sql: String = "SELECT * FROM AdoptDrug WHERE SystemCode = ? AND rCode != '' ORDER BY rowid"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, systemCode)
        val _columnIndexOfRowId: Int = getColumnIndexOrThrow(_stmt, "rowid")
        val _columnIndexOfSystemCode: Int = getColumnIndexOrThrow(_stmt, "SystemCode")
        val _columnIndexOfReceiptElectronicProcessingCode: Int = getColumnIndexOrThrow(_stmt, "rCode")
        val _columnIndexOfDate: Int = getColumnIndexOrThrow(_stmt, "Date")
        val _result: MutableList<AdoptDrugEntity> = mutableListOf()
        while (_stmt.step()) {
          val _item: AdoptDrugEntity
          val _tmpRowId: Int
          _tmpRowId = _stmt.getLong(_columnIndexOfRowId).toInt()
          val _tmpSystemCode: String
          _tmpSystemCode = _stmt.getText(_columnIndexOfSystemCode)
          val _tmpReceiptElectronicProcessingCode: String
          _tmpReceiptElectronicProcessingCode = _stmt.getText(_columnIndexOfReceiptElectronicProcessingCode)
          val _tmpDate: String
          _tmpDate = _stmt.getText(_columnIndexOfDate)
          _item = AdoptDrugEntity(_tmpRowId,_tmpSystemCode,_tmpReceiptElectronicProcessingCode,_tmpDate)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  public override suspend fun insert(systemCode: String, receiptElectronicProcessingCode: String): Unit {
    val _sql: String = "INSERT INTO AdoptDrug(SystemCode, rCode, Date) VALUES(?, ?, datetime('now'))"
    return performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, systemCode)
        _argIndex = 2
        _stmt.bindText(_argIndex, receiptElectronicProcessingCode)
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  public override suspend fun delete(systemCode: String, receiptElectronicProcessingCode: String): Unit {
    val _sql: String = "DELETE FROM AdoptDrug WHERE SystemCode = ? AND rCode = ?"
    return performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, systemCode)
        _argIndex = 2
        _stmt.bindText(_argIndex, receiptElectronicProcessingCode)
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
