package com.jalvovan.infra.database.app.dao

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement

import com.jalvovan.infra.database.app.entity.TrialExpirationEntity
import com.jalvovan.infra.database.utility.LocalDateTimeConverter

import java.time.LocalDateTime
import javax.`annotation`.processing.Generated
import kotlin.reflect.KClass

@Generated(value = ["androidx.room.RoomProcessor"])
@Suppress(names = ["UNCHECKED_CAST"])
public class TrialExpirationDao_Impl(
  __db: RoomDatabase,
) : TrialExpirationDao {
  private val __db: RoomDatabase

  private val __insertAdapterOfTrialExpirationEntity: EntityInsertAdapter<TrialExpirationEntity>
  init {
    this.__db = __db
    this.__insertAdapterOfTrialExpirationEntity = object : EntityInsertAdapter<TrialExpirationEntity>() {
      protected override fun createQuery(): String = "INSERT OR ABORT INTO `TrialExpiration` (`pkey`,`expirationDate`) VALUES (?,?)"

      protected override fun bind(statement: SQLiteStatement, entity: TrialExpirationEntity) {
        statement.bindText(1, entity.productKey)
        val _tmp: Long? = LocalDateTimeConverter.fromLocalDateTime(entity.expirationDate)
        if (_tmp == null) {
          statement.bindNull(2)
        } else {
          statement.bindLong(2, _tmp)
        }
      }
    }
  }

  @Suppress("NULLABILITY_MISMATCH_BASED_ON_JAVA_ANNOTATIONS")
  public override suspend fun insert(entity: TrialExpirationEntity): Unit = performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfTrialExpirationEntity.insert(_connection, entity)
  }

  @Suppress("NULLABILITY_MISMATCH_BASED_ON_JAVA_ANNOTATIONS")
  public override suspend fun getEntity(productKey: String): TrialExpirationEntity? {
    val _sql: String = "SELECT * FROM TrialExpiration WHERE pkey = ?"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, productKey)
        val _columnIndexOfProductKey: Int = getColumnIndexOrThrow(_stmt, "pkey")
        val _columnIndexOfExpirationDate: Int = getColumnIndexOrThrow(_stmt, "expirationDate")
        val _result: TrialExpirationEntity?
        if (_stmt.step()) {
          val _tmpProductKey: String
          _tmpProductKey = _stmt.getText(_columnIndexOfProductKey)
          val _tmpExpirationDate: LocalDateTime
          val _tmp: Long?
          if (_stmt.isNull(_columnIndexOfExpirationDate)) {
            _tmp = null
          } else {
            _tmp = _stmt.getLong(_columnIndexOfExpirationDate)
          }
          val _tmp_1: LocalDateTime? = LocalDateTimeConverter.toLocalDateTime(_tmp)
          if (_tmp_1 == null) {
            error("Expected NON-NULL 'java.time.LocalDateTime', but it was NULL.")
          } else {
            _tmpExpirationDate = _tmp_1
          }
          _result = TrialExpirationEntity(_tmpProductKey,_tmpExpirationDate)
        } else {
          _result = null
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
