/*
 * Implements the access-log DAO on a Room database with two write operations: upsert writes one
 * ContentAccessLog row for a system code and product key with its last-access time, and deleteAll
 * removes every row of one system code. The upsert adapter is built once in init from an insert
 * statement and an update statement that bind the same entity fields. Each call then runs on a
 * writable connection inside a transaction through performSuspending. The timestamp passes through
 * LocalDateTimeConverter to a Long, or to SQL NULL when the converter returns null.
 */
package com.jalvovan.infra.database.app.dao

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.EntityUpsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement

import com.jalvovan.infra.database.app.entity.ContentAccessLogEntity
import com.jalvovan.infra.database.utility.LocalDateTimeConverter

import kotlin.reflect.KClass

@Suppress("UNCHECKED_CAST", "LocalVariableName")
public class ContentAccessLogDao_Impl(
    __db: RoomDatabase,
) : ContentAccessLogDao {
  private val __db: RoomDatabase

  /**
   * Built once in init and reused by every upsert call, so the statement text and bind order are
   * fixed for the life of the DAO.
   */
  private val __upsertAdapterOfContentAccessLogEntity: EntityUpsertAdapter<ContentAccessLogEntity>
  init {
    this.__db = __db
    // The upsert tries the INSERT first and, on a key conflict, runs the UPDATE with the same
    // entity instead.
    this.__upsertAdapterOfContentAccessLogEntity = EntityUpsertAdapter<ContentAccessLogEntity>(object : EntityInsertAdapter<ContentAccessLogEntity>() {
      // The column order here fixes bind indexes 1 to 3, which the bind method below must follow.
      protected override fun createQuery(): String = "INSERT INTO `ContentAccessLog` (`SystemCode`,`pkey`,`lastAccessDate`) VALUES (?,?,?)"

      protected override fun bind(statement: SQLiteStatement, entity: ContentAccessLogEntity) {
        statement.bindText(1, entity.systemCode)
        statement.bindText(2, entity.productKey)
        // The converter's Long or null decides between bindLong and bindNull for the third
        // parameter.
        val _tmp: Long? = LocalDateTimeConverter.fromLocalDateTime(entity.lastAccessDate)
        if (_tmp == null) {
          statement.bindNull(3)
        } else {
          statement.bindLong(3, _tmp)
        }
      }
    }, object : EntityDeleteOrUpdateAdapter<ContentAccessLogEntity>() {
      // All three columns are rewritten, but the row is matched by the same systemCode and
      // productKey bound again at indexes 4 and 5. In effect only lastAccessDate changes on a
      // conflict.
      protected override fun createQuery(): String = "UPDATE `ContentAccessLog` SET `SystemCode` = ?,`pkey` = ?,`lastAccessDate` = ? WHERE `SystemCode` = ? AND `pkey` = ?"

      protected override fun bind(statement: SQLiteStatement, entity: ContentAccessLogEntity) {
        statement.bindText(1, entity.systemCode)
        statement.bindText(2, entity.productKey)
        val _tmp: Long? = LocalDateTimeConverter.fromLocalDateTime(entity.lastAccessDate)
        if (_tmp == null) {
          statement.bindNull(3)
        } else {
          statement.bindLong(3, _tmp)
        }
        statement.bindText(4, entity.systemCode)
        statement.bindText(5, entity.productKey)
      }
    })
  }

  /**
   * The flags false and true ask performSuspending for a writable connection inside a transaction.
   */
  public override suspend fun upsert(entity: ContentAccessLogEntity): Unit = performSuspending(__db, false, true) { _connection ->
    __upsertAdapterOfContentAccessLogEntity.upsert(_connection, entity)
  }

  public override suspend fun deleteAll(systemCode: String) {
    val _sql: String = "DELETE FROM ContentAccessLog WHERE SystemCode = ?"
    return performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, systemCode)
        // One step runs the DELETE. A system code with no rows deletes nothing and does not fail.
        _stmt.step()
      } finally {
        // Closing in finally releases the prepared statement even when binding or stepping throws.
        _stmt.close()
      }
    }
  }

  public companion object {
    /**
     * An empty list: this DAO declares no type converter classes.
     */
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
