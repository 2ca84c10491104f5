/*
 * Implements MemoDao over the RoomDatabase passed in. Reads prepare one statement on a read-only
 * connection, bind the keys in placeholder order, map each row to a MemoEntity and close the
 * statement in finally. Writes run in a write transaction. insertAll goes through an insert
 * adapter built once in init, while insert and deleteMemos prepare and step their own statements.
 * Only __db and the adapter are kept between calls.
 */
package com.jalvovan.infra.database.app.dao

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import com.jalvovan.infra.database.app.entity.MemoEntity
import kotlin.reflect.KClass

@Suppress(
  "UNCHECKED_CAST",
  "DEPRECATION",
  "REDUNDANT_PROJECTION",
)
public class MemoDao_Impl(
  __db: RoomDatabase,
) : MemoDao {
  private val __db: RoomDatabase

  private val __insertAdapterOfMemoEntity: EntityInsertAdapter<MemoEntity>
  init {
    this.__db = __db
    // The adapter holds the INSERT text and the binding for whole entities; insertAll reuses it on
    // every call, running its statement once per list element.
    this.__insertAdapterOfMemoEntity = object : EntityInsertAdapter<MemoEntity>() {
      // rowid is listed and bound from the entity, so SQLite stores that exact value rather than
      // choosing one. A rowId already in the table, or repeated within one list, fails the
      // statement under OR ABORT.
      protected override fun createQuery(): String =
          "INSERT OR ABORT INTO `Memo` (`rowid`,`SystemCode`,`pkey`,`uid`,`title`,`text`) VALUES (?,?,?,?,?,?)"

      // Bind positions 1 to 6 must follow the column order in createQuery; every value other than
      // rowId is bound as text.
      protected override fun bind(statement: SQLiteStatement, entity: MemoEntity) {
        statement.bindLong(1, entity.rowId.toLong())
        statement.bindText(2, entity.systemCode)
        statement.bindText(3, entity.productKey)
        statement.bindText(4, entity.uid)
        statement.bindText(5, entity.title)
        statement.bindText(6, entity.text)
      }
    }
  }

  /**
   * Runs inside a write transaction, so if one entity fails, the exception rolls back the rows
   * already inserted from the same list.
   */
  public override suspend fun insertAll(entities: List<MemoEntity>): Unit = performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfMemoEntity.insert(_connection, entities)
  }

  public override suspend fun getMemos(systemCode: String, productKey: String): List<MemoEntity> {
    val _sql: String = "SELECT * FROM Memo WHERE SystemCode = ? AND pkey = ?"
    // true, false: read-only connection, no transaction. An empty list comes back when no memo
    // matches.
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, systemCode)
        _argIndex = 2
        _stmt.bindText(_argIndex, productKey)
        // Columns are found by name once before the loop; the lookup throws if the result lacks
        // any of them.
        val _columnIndexOfRowId: Int = getColumnIndexOrThrow(_stmt, "rowid")
        val _columnIndexOfSystemCode: Int = getColumnIndexOrThrow(_stmt, "SystemCode")
        val _columnIndexOfProductKey: Int = getColumnIndexOrThrow(_stmt, "pkey")
        val _columnIndexOfUid: Int = getColumnIndexOrThrow(_stmt, "uid")
        val _columnIndexOfTitle: Int = getColumnIndexOrThrow(_stmt, "title")
        val _columnIndexOfText: Int = getColumnIndexOrThrow(_stmt, "text")
        val _result: MutableList<MemoEntity> = mutableListOf()
        while (_stmt.step()) {
          val _item: MemoEntity
          val _tmpRowId: Int
          // rowid is read as a Long and narrowed to Int; toInt keeps only the low 32 bits, so
          // 4294967297 would come back as 1.
          _tmpRowId = _stmt.getLong(_columnIndexOfRowId).toInt()
          val _tmpSystemCode: String
          _tmpSystemCode = _stmt.getText(_columnIndexOfSystemCode)
          val _tmpProductKey: String
          _tmpProductKey = _stmt.getText(_columnIndexOfProductKey)
          val _tmpUid: String
          _tmpUid = _stmt.getText(_columnIndexOfUid)
          val _tmpTitle: String
          _tmpTitle = _stmt.getText(_columnIndexOfTitle)
          val _tmpText: String
          _tmpText = _stmt.getText(_columnIndexOfText)
          _item = MemoEntity(_tmpRowId, _tmpSystemCode, _tmpProductKey, _tmpUid, _tmpTitle, _tmpText)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Adds uid to the SystemCode and pkey filter, binding systemCode, productKey and uid to
   * placeholders 1 to 3. The row mapping matches the two-key getMemos.
   */
  public override suspend fun getMemos(
    systemCode: String,
    productKey: String,
    uid: String,
  ): List<MemoEntity> {
    val _sql: String = "SELECT * FROM Memo WHERE SystemCode = ? AND pkey = ? AND uid = ?"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, systemCode)
        _argIndex = 2
        _stmt.bindText(_argIndex, productKey)
        _argIndex = 3
        _stmt.bindText(_argIndex, uid)
        val _columnIndexOfRowId: Int = getColumnIndexOrThrow(_stmt, "rowid")
        val _columnIndexOfSystemCode: Int = getColumnIndexOrThrow(_stmt, "SystemCode")
        val _columnIndexOfProductKey: Int = getColumnIndexOrThrow(_stmt, "pkey")
        val _columnIndexOfUid: Int = getColumnIndexOrThrow(_stmt, "uid")
        val _columnIndexOfTitle: Int = getColumnIndexOrThrow(_stmt, "title")
        val _columnIndexOfText: Int = getColumnIndexOrThrow(_stmt, "text")
        val _result: MutableList<MemoEntity> = mutableListOf()
        while (_stmt.step()) {
          val _item: MemoEntity
          val _tmpRowId: Int
          _tmpRowId = _stmt.getLong(_columnIndexOfRowId).toInt()
          val _tmpSystemCode: String
          _tmpSystemCode = _stmt.getText(_columnIndexOfSystemCode)
          val _tmpProductKey: String
          _tmpProductKey = _stmt.getText(_columnIndexOfProductKey)
          val _tmpUid: String
          _tmpUid = _stmt.getText(_columnIndexOfUid)
          val _tmpTitle: String
          _tmpTitle = _stmt.getText(_columnIndexOfTitle)
          val _tmpText: String
          _tmpText = _stmt.getText(_columnIndexOfText)
          _item = MemoEntity(_tmpRowId, _tmpSystemCode, _tmpProductKey, _tmpUid, _tmpTitle, _tmpText)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Runs exactly the SQL of the two-argument getMemos with no ORDER BY, so the returned order is
   * not fixed by the query.
   */
  public override suspend fun getMemosByProductKeyDesc(systemCode: String, productKey: String):
      List<MemoEntity> {
    val _sql: String = "SELECT * FROM Memo WHERE SystemCode = ? AND pkey = ?"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, systemCode)
        _argIndex = 2
        _stmt.bindText(_argIndex, productKey)
        val _columnIndexOfRowId: Int = getColumnIndexOrThrow(_stmt, "rowid")
        val _columnIndexOfSystemCode: Int = getColumnIndexOrThrow(_stmt, "SystemCode")
        val _columnIndexOfProductKey: Int = getColumnIndexOrThrow(_stmt, "pkey")
        val _columnIndexOfUid: Int = getColumnIndexOrThrow(_stmt, "uid")
        val _columnIndexOfTitle: Int = getColumnIndexOrThrow(_stmt, "title")
        val _columnIndexOfText: Int = getColumnIndexOrThrow(_stmt, "text")
        val _result: MutableList<MemoEntity> = mutableListOf()
        while (_stmt.step()) {
          val _item: MemoEntity
          val _tmpRowId: Int
          _tmpRowId = _stmt.getLong(_columnIndexOfRowId).toInt()
          val _tmpSystemCode: String
          _tmpSystemCode = _stmt.getText(_columnIndexOfSystemCode)
          val _tmpProductKey: String
          _tmpProductKey = _stmt.getText(_columnIndexOfProductKey)
          val _tmpUid: String
          _tmpUid = _stmt.getText(_columnIndexOfUid)
          val _tmpTitle: String
          _tmpTitle = _stmt.getText(_columnIndexOfTitle)
          val _tmpText: String
          _tmpText = _stmt.getText(_columnIndexOfText)
          _item = MemoEntity(_tmpRowId, _tmpSystemCode, _tmpProductKey, _tmpUid, _tmpTitle, _tmpText)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Writes one memo from separate values inside a write transaction. rowid is not in the column
   * list, so SQLite assigns it, unlike insertAll, which writes the entity's own rowId.
   */
  public override suspend fun insert(
    systemCode: String,
    productKey: String,
    uid: String,
    title: String,
    text: String,
  ) {
    val _sql: String = "INSERT INTO Memo(SystemCode, pkey, uid, title, text) VALUES(?, ?, ?, ?, ?)"
    return performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, systemCode)
        _argIndex = 2
        _stmt.bindText(_argIndex, productKey)
        _argIndex = 3
        _stmt.bindText(_argIndex, uid)
        _argIndex = 4
        _stmt.bindText(_argIndex, title)
        _argIndex = 5
        _stmt.bindText(_argIndex, text)
        // One step() runs the INSERT; its boolean result is not needed because an INSERT returns
        // no rows.
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Deletes every memo matching all three keys in a write transaction; nothing changes when none
   * match.
   */
  public override suspend fun deleteMemos(
    systemCode: String,
    productKey: String,
    uid: String,
  ) {
    val _sql: String = "DELETE FROM Memo WHERE SystemCode = ? AND pkey = ? AND uid = ?"
    return performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, systemCode)
        _argIndex = 2
        _stmt.bindText(_argIndex, productKey)
        _argIndex = 3
        _stmt.bindText(_argIndex, uid)
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * The list is empty because every field is bound and read as text or as a rowid number, so no
   * type converter is involved.
   */
  public companion object {
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
