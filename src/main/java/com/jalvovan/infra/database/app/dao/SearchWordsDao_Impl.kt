/*
 * Inserts lists of search words into the SearchWords table through __db. The insert adapter is
 * built once in init and binds every entity field, including rowid, to its column. insertAll hands
 * the whole list to that adapter on one connection.
 */
package com.jalvovan.infra.database.app.dao

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement

import com.jalvovan.infra.database.app.entity.SearchWordsEntity

import kotlin.reflect.KClass

public class SearchWordsDao_Impl(
  __db: RoomDatabase,
) : SearchWordsDao {
  private val __db: RoomDatabase

  private val __insertAdapterOfSearchWordsEntity: EntityInsertAdapter<SearchWordsEntity>
  init {
    this.__db = __db
    this.__insertAdapterOfSearchWordsEntity = object : EntityInsertAdapter<SearchWordsEntity>() {
      // The rowid is taken from the entity, not assigned by SQLite, so a duplicate rowId hits the
      // ABORT conflict rule.
      protected override fun createQuery(): String = "INSERT OR ABORT INTO `SearchWords` (`rowid`,`SystemCode`,`pkey`,`word`,`time`) VALUES (?,?,?,?,?)"

      protected override fun bind(statement: SQLiteStatement, entity: SearchWordsEntity) {
        // rowId is widened to Long because SQLite binds integers as 64-bit values.
        statement.bindLong(1, entity.rowId.toLong())
        statement.bindText(2, entity.systemCode)
        statement.bindText(3, entity.productKey)
        statement.bindText(4, entity.word)
        statement.bindText(5, entity.time)
      }
    }
  }

  /**
   * The third flag runs the batch in a transaction, so an aborted row raises an exception and
   * rolls back the rows already inserted in that call.
   */
  public override suspend fun insertAll(entities: List<SearchWordsEntity>): Unit = performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfSearchWordsEntity.insert(_connection, entities)
  }

  public companion object {
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
