package com.jalvovan.infra.database.app.dao

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement

import com.jalvovan.infra.database.app.entity.UserInfoToAppMigratedUserEntity

import javax.`annotation`.processing.Generated
import kotlin.reflect.KClass

@Generated(value = ["androidx.room.RoomProcessor"])
@Suppress(names = ["UNCHECKED_CAST"])
public class UserInfoToAppMigratedUserDao_Impl(
  __db: RoomDatabase,
) : UserInfoToAppMigratedUserDao {
  private val __db: RoomDatabase

  private val __insertAdapterOfUserInfoToAppMigratedUserEntity:
      EntityInsertAdapter<UserInfoToAppMigratedUserEntity>
  init {
    this.__db = __db
    this.__insertAdapterOfUserInfoToAppMigratedUserEntity = object :
        EntityInsertAdapter<UserInfoToAppMigratedUserEntity>() {
      protected override fun createQuery(): String = "INSERT OR ABORT INTO `UserInfoToAppMigratedUser` (`SystemCode`) VALUES (?)"

      protected override fun bind(statement: SQLiteStatement,
          entity: UserInfoToAppMigratedUserEntity) {
        statement.bindText(1, entity.systemCode)
      }
    }
  }

  public override suspend fun insert(entity: UserInfoToAppMigratedUserEntity): Unit =
      performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfUserInfoToAppMigratedUserEntity.insert(_connection, entity)
  }

  public override suspend fun exists(systemCode: String): Boolean {
    val _sql: String =
        "SELECT EXISTS(SELECT 1 FROM UserInfoToAppMigratedUser WHERE SystemCode = ?)"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, systemCode)
        val _result: Boolean
        if (_stmt.step()) {
          val _tmp: Int
          _tmp = _stmt.getLong(0).toInt()
          _result = _tmp != 0
        } else {
          _result = false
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
