/*
 * Stores and reads search history rows keyed by system code and query text. Each row carries an
 * UpdatedDate that LocalDateTimeConverter turns into a Long column. Every method runs its SQL
 * inside performSuspending on __db, with reads flagged read-only and writes flagged as
 * transactions. Saving goes through upsert, so saving the same system code and query again only
 * refreshes its date. getEntities returns rows newest first, and deleteOldHistories uses the same
 * ordering to keep just the newest rows.
 */
package com.jalvovan.infra.database.app.dao

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.EntityUpsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement

import com.jalvovan.infra.database.app.entity.SearchHistoryEntity
import com.jalvovan.infra.database.utility.LocalDateTimeConverter

import java.time.LocalDateTime

import kotlin.reflect.KClass

@Suppress("CAST_NEVER_SUCCEEDS", "UNCHECKED_CAST", "LocalVariableName", "REDUNDANT_PROJECTION")
public class SearchHistoryDao_Impl(
    __db: RoomDatabase,
) : SearchHistoryDao {
  private val __db: RoomDatabase

  private val __upsertAdapterOfSearchHistoryEntity: EntityUpsertAdapter<SearchHistoryEntity>
  init {
    this.__db = __db
    // In the insert binding, a date the converter maps to null is stored as SQL NULL rather than
    // failing here, but getEntities rejects such rows when it reads them.
    this.__upsertAdapterOfSearchHistoryEntity = EntityUpsertAdapter<SearchHistoryEntity>(object : EntityInsertAdapter<SearchHistoryEntity>() {
      protected override fun createQuery(): String = "INSERT INTO `SearchHistory` (`SystemCode`,`Query`,`UpdatedDate`) VALUES (?,?,?)"

      protected override fun bind(statement: SQLiteStatement, entity: SearchHistoryEntity) {
        statement.bindText(1, entity.systemCode)
        statement.bindText(2, entity.query)
        val _tmp: Long? = LocalDateTimeConverter.fromLocalDateTime(entity.updatedDate)
        if (_tmp == null) {
          statement.bindNull(3)
        } else {
          statement.bindLong(3, _tmp)
        }
      }
    }, object : EntityDeleteOrUpdateAdapter<SearchHistoryEntity>() {
      // Room runs this UPDATE when the INSERT above fails on a uniqueness conflict, so SystemCode
      // plus Query act as the row's identity.
      protected override fun createQuery(): String = "UPDATE `SearchHistory` SET `SystemCode` = ?,`Query` = ?,`UpdatedDate` = ? WHERE `SystemCode` = ? AND `Query` = ?"

      protected override fun bind(statement: SQLiteStatement, entity: SearchHistoryEntity) {
        statement.bindText(1, entity.systemCode)
        statement.bindText(2, entity.query)
        val _tmp: Long? = LocalDateTimeConverter.fromLocalDateTime(entity.updatedDate)
        if (_tmp == null) {
          statement.bindNull(3)
        } else {
          statement.bindLong(3, _tmp)
        }
        // Placeholders 4 and 5 rebind the same key values, so an update only refreshes UpdatedDate
        // and never moves a row to another key.
        statement.bindText(4, entity.systemCode)
        statement.bindText(5, entity.query)
      }
    })
  }

  /**
   * A read-write transaction, so the insert attempt and any fallback update happen together.
   */
  public override suspend fun upsert(entity: SearchHistoryEntity): Unit = performSuspending(__db, false, true) { _connection ->
    __upsertAdapterOfSearchHistoryEntity.upsert(_connection, entity)
  }

  public override suspend fun getEntities(systemCode: String): List<SearchHistoryEntity> {
    // UpdatedDate DESC puts the most recently searched query first in the list.
    val _sql: String = "SELECT * FROM SearchHistory WHERE SystemCode = ? ORDER BY UpdatedDate DESC"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, systemCode)
        // Column positions are looked up by name once per query, and a missing column throws
        // before any row is read.
        val _columnIndexOfSystemCode: Int = getColumnIndexOrThrow(_stmt, "SystemCode")
        val _columnIndexOfQuery: Int = getColumnIndexOrThrow(_stmt, "Query")
        val _columnIndexOfUpdatedDate: Int = getColumnIndexOrThrow(_stmt, "UpdatedDate")
        val _result: MutableList<SearchHistoryEntity> = mutableListOf()
        while (_stmt.step()) {
          val _item: SearchHistoryEntity
          val _tmpSystemCode: String
          _tmpSystemCode = _stmt.getText(_columnIndexOfSystemCode)
          val _tmpQuery: String
          _tmpQuery = _stmt.getText(_columnIndexOfQuery)
          val _tmpUpdatedDate: Long?
          if (_stmt.isNull(_columnIndexOfUpdatedDate)) {
            _tmpUpdatedDate = null
          } else {
            _tmpUpdatedDate = _stmt.getLong(_columnIndexOfUpdatedDate)
          }
          val _tmpUpdatedDate_1: LocalDateTime?
          _tmpUpdatedDate_1 = LocalDateTimeConverter.toLocalDateTime(_tmpUpdatedDate)
          // The entity needs a non-null date, so one row with NULL UpdatedDate makes the whole
          // call fail with IllegalStateException instead of skipping that row.
          if (_tmpUpdatedDate_1 == null) {
            error("Expected NON-NULL 'java.time.LocalDateTime', but it was NULL.")
          }
          _item = SearchHistoryEntity(_tmpSystemCode,_tmpQuery,_tmpUpdatedDate_1)
          _result.add(_item)
        }
        _result
      } finally {
        // Closing in finally frees the statement even when a row fails to convert.
        _stmt.close()
      }
    }
  }

  /**
   * Deletes every history row of one system code in a write transaction; other system codes are
   * untouched.
   */
  public override suspend fun deleteAll(systemCode: String): Unit {
    val _sql: String = "DELETE FROM SearchHistory WHERE SystemCode = ?"
    return performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, systemCode)
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  // Keeps only the newest [limit] queries for the system code.
  public override suspend fun deleteOldHistories(systemCode: String, limit: Int): Unit {
    // The subquery picks the newest limit queries of this system code, and every other row of that
    // code is deleted. For example, with 5 rows and limit 3 the 2 oldest go. With limit 0 the
    // subquery is empty, so all rows of the code are deleted. A negative LIMIT in SQLite means no
    // limit, so nothing is deleted. Rows that tie on UpdatedDate at the cut-off have no fixed
    // order.
    val _sql: String = """
        |
        |        DELETE FROM SearchHistory
        |        WHERE
        |            SystemCode = ? AND
        |            `query` NOT IN (
        |                SELECT `query`
        |                FROM SearchHistory
        |                WHERE SystemCode = ?
        |                ORDER BY UpdatedDate DESC
        |                LIMIT ?
        |            )
        |    
        """.trimMargin()
    return performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, systemCode)
        _argIndex = 2
        // The system code is bound twice, once for the outer filter and once for the subquery.
        _stmt.bindText(_argIndex, systemCode)
        _argIndex = 3
        _stmt.bindLong(_argIndex, limit.toLong())
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  public companion object {
    /**
     * LocalDateTimeConverter is called directly in the bindings, so no converter instances need to
     * be supplied.
     */
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
