/*
 * Implements SearchExcludeContentDao by writing an entity's SystemCode and pkey into the
 * SearchExcludeContent table. It does this through an insert adapter built once in init, and each
 * call runs on a writable connection inside a transaction.
 */
package com.jalvovan.infra.database.app.dao

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement

import com.jalvovan.infra.database.app.entity.SearchExcludeContentEntity

import kotlin.reflect.KClass

@Suppress("UNCHECKED_CAST", "DEPRECATION")
public class SearchExcludeContentDao_Impl(
  __db: RoomDatabase,
) : SearchExcludeContentDao {
  private val __db: RoomDatabase

  private val __insertAdapterOfSearchExcludeContentEntity: EntityInsertAdapter<SearchExcludeContentEntity>
  init {
    this.__db = __db
    this.__insertAdapterOfSearchExcludeContentEntity = object : EntityInsertAdapter<SearchExcludeContentEntity>() {
      // INSERT OR ABORT makes a constraint conflict, such as a repeated key, fail the call with an
      // exception rather than overwrite the existing row.
      protected override fun createQuery(): String =
          "INSERT OR ABORT INTO `SearchExcludeContent` (`SystemCode`,`pkey`) VALUES (?,?)"

      protected override fun bind(statement: SQLiteStatement, entity: SearchExcludeContentEntity) {
        statement.bindText(1, entity.systemCode)
        statement.bindText(2, entity.productKey)
      }
    }
  }

  public override suspend fun insert(entity: SearchExcludeContentEntity): Unit = performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfSearchExcludeContentEntity.insert(_connection, entity)
  }

  public companion object {
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
