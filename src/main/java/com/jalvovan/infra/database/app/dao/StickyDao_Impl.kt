/*
 * Maps rows of the Sticky table to StickyEntity objects and back for StickyDao, running each SQL
 * statement on a connection taken from the given RoomDatabase through performSuspending. Writes
 * use a writable connection inside a transaction. Reads use a read-only connection without one.
 * Every query binds its arguments by 1-based position, looks up column positions by name, steps
 * through the rows and closes the statement in a finally block, so an exception while binding or
 * reading still releases it. Every read, update and delete filters on SystemCode, so rows stored
 * under one system code never appear when another is passed.
 */
package com.jalvovan.infra.database.app.dao

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement

import com.jalvovan.infra.database.app.entity.StickyEntity

import kotlin.reflect.KClass

/**
 * Needs only the RoomDatabase that owns the Sticky table; the insert adapter built in init holds
 * no connection, so one instance serves every call.
 */
public class StickyDao_Impl(
  __db: RoomDatabase,
) : StickyDao {
  private val __db: RoomDatabase

  /**
   * Shared by insert and insertAll, so both write the same column list and follow the same
   * conflict rule.
   */
  private val __insertAdapterOfStickyEntity: EntityInsertAdapter<StickyEntity>
  init {
    this.__db = __db
    // Built once and reused; its 13 placeholders line up one to one with the 13 columns named in
    // createQuery.
    this.__insertAdapterOfStickyEntity = object : EntityInsertAdapter<StickyEntity>() {
      // INSERT OR ABORT makes a constraint clash fail the statement with an exception instead of
      // replacing the existing row. nullif(?, 0) turns an id of 0 into NULL so the database picks
      // the key: an entity with id 0 gets the next free Id, while an entity with id 7 is stored as
      // 7.
      protected override fun createQuery(): String =
          "INSERT OR ABORT INTO `Sticky` (`Id`,`SystemCode`,`pkey`,`Page`,`Nombre`,`Name`,`Title`,`Text`,`Color`,`X`,`Y`,`CDate`,`UDate`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?)"

      // Bind positions must follow the column order of createQuery: position 1 is Id, position 3
      // is pkey (filled from productKey) and position 13 is UDate.
      protected override fun bind(statement: SQLiteStatement, entity: StickyEntity) {
        statement.bindLong(1, entity.id.toLong())
        statement.bindText(2, entity.systemCode)
        statement.bindText(3, entity.productKey)
        statement.bindText(4, entity.page)
        statement.bindText(5, entity.nombre)
        statement.bindText(6, entity.name)
        statement.bindText(7, entity.title)
        statement.bindText(8, entity.text)
        statement.bindText(9, entity.color)
        // X and Y are bound as text because the entity holds them as strings.
        statement.bindText(10, entity.x)
        statement.bindText(11, entity.y)
        statement.bindText(12, entity.cDate)
        statement.bindText(13, entity.uDate)
      }
    }
  }

  /**
   * Returns the row id reported by insertAndReturnId, which for an entity with id 0 is the id the
   * database assigned.
   */
  public override suspend fun insert(entity: StickyEntity): Long = performSuspending(__db, false,
      true) { _connection ->
    return@performSuspending __insertAdapterOfStickyEntity.insertAndReturnId(_connection, entity)
  }

  /**
   * Inserts every entity within one transaction, so an abort on any conflict ends the whole call
   * with an exception; no ids are returned.
   */
  public override suspend fun insertAll(entities: List<StickyEntity>): Unit = performSuspending(__db,
      false, true) { _connection ->
    __insertAdapterOfStickyEntity.insert(_connection, entities)
  }

  /**
   * Returns the row matching both systemCode and id, or null when none does; the same id stored
   * under another system code is not found.
   */
  public override suspend fun getSticky(systemCode: String, id: Int): StickyEntity? {
    val _sql: String = "SELECT * FROM Sticky WHERE SystemCode = ? AND Id = ?"
    // The arguments true, false mean a read-only connection with no transaction.
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, systemCode)
        _argIndex = 2
        _stmt.bindLong(_argIndex, id.toLong())
        // Column positions are looked up by name once, so the mapping does not depend on the
        // table's column order, and a missing column throws before any row is read.
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "Id")
        val _columnIndexOfSystemCode: Int = getColumnIndexOrThrow(_stmt, "SystemCode")
        val _columnIndexOfProductKey: Int = getColumnIndexOrThrow(_stmt, "pkey")
        val _columnIndexOfPage: Int = getColumnIndexOrThrow(_stmt, "Page")
        val _columnIndexOfNombre: Int = getColumnIndexOrThrow(_stmt, "Nombre")
        val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "Name")
        val _columnIndexOfTitle: Int = getColumnIndexOrThrow(_stmt, "Title")
        val _columnIndexOfText: Int = getColumnIndexOrThrow(_stmt, "Text")
        val _columnIndexOfColor: Int = getColumnIndexOrThrow(_stmt, "Color")
        val _columnIndexOfX: Int = getColumnIndexOrThrow(_stmt, "X")
        val _columnIndexOfY: Int = getColumnIndexOrThrow(_stmt, "Y")
        val _columnIndexOfCDate: Int = getColumnIndexOrThrow(_stmt, "CDate")
        val _columnIndexOfUDate: Int = getColumnIndexOrThrow(_stmt, "UDate")
        val _result: StickyEntity?
        if (_stmt.step()) {
          val _tmpId: Int
          // Id is read as a Long and narrowed to Int to fit the entity's field.
          _tmpId = _stmt.getLong(_columnIndexOfId).toInt()
          val _tmpSystemCode: String
          _tmpSystemCode = _stmt.getText(_columnIndexOfSystemCode)
          val _tmpProductKey: String
          _tmpProductKey = _stmt.getText(_columnIndexOfProductKey)
          val _tmpPage: String
          _tmpPage = _stmt.getText(_columnIndexOfPage)
          val _tmpNombre: String
          _tmpNombre = _stmt.getText(_columnIndexOfNombre)
          val _tmpName: String
          _tmpName = _stmt.getText(_columnIndexOfName)
          val _tmpTitle: String
          _tmpTitle = _stmt.getText(_columnIndexOfTitle)
          val _tmpText: String
          _tmpText = _stmt.getText(_columnIndexOfText)
          val _tmpColor: String
          _tmpColor = _stmt.getText(_columnIndexOfColor)
          val _tmpX: String
          _tmpX = _stmt.getText(_columnIndexOfX)
          val _tmpY: String
          _tmpY = _stmt.getText(_columnIndexOfY)
          val _tmpCDate: String
          _tmpCDate = _stmt.getText(_columnIndexOfCDate)
          val _tmpUDate: String
          _tmpUDate = _stmt.getText(_columnIndexOfUDate)
          _result =
              StickyEntity(_tmpId,_tmpSystemCode,_tmpProductKey,_tmpPage,_tmpNombre,_tmpName,_tmpTitle,_tmpText,_tmpColor,_tmpX,_tmpY,_tmpCDate,_tmpUDate)
        } else {
          _result = null
        }
        return@performSuspending _result
      } finally {
        // Closing in finally releases the prepared statement on both the return path and any
        // exception.
        _stmt.close()
      }
    }
  }

  /**
   * Lists every sticky of one system code, most recently updated first; an unknown code yields an
   * empty list.
   */
  public override suspend fun getStickies(systemCode: String): List<StickyEntity> {
    // UDate is text, so DESC sorts by string comparison. Rows written by the update methods carry
    // datetime's fixed-width 'YYYY-MM-DD HH:MM:SS' form, which sorts in time order.
    val _sql: String = "SELECT * FROM Sticky WHERE SystemCode = ? ORDER BY UDate DESC"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, systemCode)
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "Id")
        val _columnIndexOfSystemCode: Int = getColumnIndexOrThrow(_stmt, "SystemCode")
        val _columnIndexOfProductKey: Int = getColumnIndexOrThrow(_stmt, "pkey")
        val _columnIndexOfPage: Int = getColumnIndexOrThrow(_stmt, "Page")
        val _columnIndexOfNombre: Int = getColumnIndexOrThrow(_stmt, "Nombre")
        val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "Name")
        val _columnIndexOfTitle: Int = getColumnIndexOrThrow(_stmt, "Title")
        val _columnIndexOfText: Int = getColumnIndexOrThrow(_stmt, "Text")
        val _columnIndexOfColor: Int = getColumnIndexOrThrow(_stmt, "Color")
        val _columnIndexOfX: Int = getColumnIndexOrThrow(_stmt, "X")
        val _columnIndexOfY: Int = getColumnIndexOrThrow(_stmt, "Y")
        val _columnIndexOfCDate: Int = getColumnIndexOrThrow(_stmt, "CDate")
        val _columnIndexOfUDate: Int = getColumnIndexOrThrow(_stmt, "UDate")
        val _result: MutableList<StickyEntity> = mutableListOf()
        // Each step maps one row into a new entity and appends it, so the list keeps the query's
        // UDate order.
        while (_stmt.step()) {
          val _item: StickyEntity
          val _tmpId: Int
          _tmpId = _stmt.getLong(_columnIndexOfId).toInt()
          val _tmpSystemCode: String
          _tmpSystemCode = _stmt.getText(_columnIndexOfSystemCode)
          val _tmpProductKey: String
          _tmpProductKey = _stmt.getText(_columnIndexOfProductKey)
          val _tmpPage: String
          _tmpPage = _stmt.getText(_columnIndexOfPage)
          val _tmpNombre: String
          _tmpNombre = _stmt.getText(_columnIndexOfNombre)
          val _tmpName: String
          _tmpName = _stmt.getText(_columnIndexOfName)
          val _tmpTitle: String
          _tmpTitle = _stmt.getText(_columnIndexOfTitle)
          val _tmpText: String
          _tmpText = _stmt.getText(_columnIndexOfText)
          val _tmpColor: String
          _tmpColor = _stmt.getText(_columnIndexOfColor)
          val _tmpX: String
          _tmpX = _stmt.getText(_columnIndexOfX)
          val _tmpY: String
          _tmpY = _stmt.getText(_columnIndexOfY)
          val _tmpCDate: String
          _tmpCDate = _stmt.getText(_columnIndexOfCDate)
          val _tmpUDate: String
          _tmpUDate = _stmt.getText(_columnIndexOfUDate)
          _item =
              StickyEntity(_tmpId,_tmpSystemCode,_tmpProductKey,_tmpPage,_tmpNombre,_tmpName,_tmpTitle,_tmpText,_tmpColor,_tmpX,_tmpY,_tmpCDate,_tmpUDate)
          _result.add(_item)
        }
        return@performSuspending _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Substring search over Name, Title and Text within one system code, newest UDate first.
   */
  public override suspend fun getStickiesByQuery(systemCode: String, query: String): List<StickyEntity> {
    // The query is wrapped in % on both sides, so 'abc' matches 'xabcx'. An empty query gives
    // '%%', which matches every non-null value and so returns all rows for the code. SQLite's LIKE
    // ignores case only for ASCII letters by default.
    val _sql: String =
        "\n            SELECT *\n            FROM Sticky\n            WHERE\n                SystemCode = ? AND\n                (Name LIKE '%' || ? || '%' OR\n                 Title LIKE '%' || ? || '%' OR\n                 Text LIKE '%' || ? || '%')\n            ORDER BY UDate DESC\n        "
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, systemCode)
        _argIndex = 2
        // The same query string is bound to all three LIKE placeholders, positions 2 to 4, because
        // each ? needs its own binding.
        _stmt.bindText(_argIndex, query)
        _argIndex = 3
        _stmt.bindText(_argIndex, query)
        _argIndex = 4
        _stmt.bindText(_argIndex, query)
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "Id")
        val _columnIndexOfSystemCode: Int = getColumnIndexOrThrow(_stmt, "SystemCode")
        val _columnIndexOfProductKey: Int = getColumnIndexOrThrow(_stmt, "pkey")
        val _columnIndexOfPage: Int = getColumnIndexOrThrow(_stmt, "Page")
        val _columnIndexOfNombre: Int = getColumnIndexOrThrow(_stmt, "Nombre")
        val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "Name")
        val _columnIndexOfTitle: Int = getColumnIndexOrThrow(_stmt, "Title")
        val _columnIndexOfText: Int = getColumnIndexOrThrow(_stmt, "Text")
        val _columnIndexOfColor: Int = getColumnIndexOrThrow(_stmt, "Color")
        val _columnIndexOfX: Int = getColumnIndexOrThrow(_stmt, "X")
        val _columnIndexOfY: Int = getColumnIndexOrThrow(_stmt, "Y")
        val _columnIndexOfCDate: Int = getColumnIndexOrThrow(_stmt, "CDate")
        val _columnIndexOfUDate: Int = getColumnIndexOrThrow(_stmt, "UDate")
        val _result: MutableList<StickyEntity> = mutableListOf()
        while (_stmt.step()) {
          val _item: StickyEntity
          val _tmpId: Int
          _tmpId = _stmt.getLong(_columnIndexOfId).toInt()
          val _tmpSystemCode: String
          _tmpSystemCode = _stmt.getText(_columnIndexOfSystemCode)
          val _tmpProductKey: String
          _tmpProductKey = _stmt.getText(_columnIndexOfProductKey)
          val _tmpPage: String
          _tmpPage = _stmt.getText(_columnIndexOfPage)
          val _tmpNombre: String
          _tmpNombre = _stmt.getText(_columnIndexOfNombre)
          val _tmpName: String
          _tmpName = _stmt.getText(_columnIndexOfName)
          val _tmpTitle: String
          _tmpTitle = _stmt.getText(_columnIndexOfTitle)
          val _tmpText: String
          _tmpText = _stmt.getText(_columnIndexOfText)
          val _tmpColor: String
          _tmpColor = _stmt.getText(_columnIndexOfColor)
          val _tmpX: String
          _tmpX = _stmt.getText(_columnIndexOfX)
          val _tmpY: String
          _tmpY = _stmt.getText(_columnIndexOfY)
          val _tmpCDate: String
          _tmpCDate = _stmt.getText(_columnIndexOfCDate)
          val _tmpUDate: String
          _tmpUDate = _stmt.getText(_columnIndexOfUDate)
          _item =
              StickyEntity(_tmpId,_tmpSystemCode,_tmpProductKey,_tmpPage,_tmpNombre,_tmpName,_tmpTitle,_tmpText,_tmpColor,_tmpX,_tmpY,_tmpCDate,_tmpUDate)
          _result.add(_item)
        }
        return@performSuspending _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Exact match on Name within the system code, ordered by highest Id first rather than by UDate.
   */
  public override suspend fun getStickiesByName(systemCode: String, name: String): List<StickyEntity> {
    val _sql: String = "SELECT * FROM Sticky WHERE SystemCode = ? AND Name = ? ORDER BY Id DESC"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, systemCode)
        _argIndex = 2
        _stmt.bindText(_argIndex, name)
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "Id")
        val _columnIndexOfSystemCode: Int = getColumnIndexOrThrow(_stmt, "SystemCode")
        val _columnIndexOfProductKey: Int = getColumnIndexOrThrow(_stmt, "pkey")
        val _columnIndexOfPage: Int = getColumnIndexOrThrow(_stmt, "Page")
        val _columnIndexOfNombre: Int = getColumnIndexOrThrow(_stmt, "Nombre")
        val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "Name")
        val _columnIndexOfTitle: Int = getColumnIndexOrThrow(_stmt, "Title")
        val _columnIndexOfText: Int = getColumnIndexOrThrow(_stmt, "Text")
        val _columnIndexOfColor: Int = getColumnIndexOrThrow(_stmt, "Color")
        val _columnIndexOfX: Int = getColumnIndexOrThrow(_stmt, "X")
        val _columnIndexOfY: Int = getColumnIndexOrThrow(_stmt, "Y")
        val _columnIndexOfCDate: Int = getColumnIndexOrThrow(_stmt, "CDate")
        val _columnIndexOfUDate: Int = getColumnIndexOrThrow(_stmt, "UDate")
        val _result: MutableList<StickyEntity> = mutableListOf()
        while (_stmt.step()) {
          val _item: StickyEntity
          val _tmpId: Int
          _tmpId = _stmt.getLong(_columnIndexOfId).toInt()
          val _tmpSystemCode: String
          _tmpSystemCode = _stmt.getText(_columnIndexOfSystemCode)
          val _tmpProductKey: String
          _tmpProductKey = _stmt.getText(_columnIndexOfProductKey)
          val _tmpPage: String
          _tmpPage = _stmt.getText(_columnIndexOfPage)
          val _tmpNombre: String
          _tmpNombre = _stmt.getText(_columnIndexOfNombre)
          val _tmpName: String
          _tmpName = _stmt.getText(_columnIndexOfName)
          val _tmpTitle: String
          _tmpTitle = _stmt.getText(_columnIndexOfTitle)
          val _tmpText: String
          _tmpText = _stmt.getText(_columnIndexOfText)
          val _tmpColor: String
          _tmpColor = _stmt.getText(_columnIndexOfColor)
          val _tmpX: String
          _tmpX = _stmt.getText(_columnIndexOfX)
          val _tmpY: String
          _tmpY = _stmt.getText(_columnIndexOfY)
          val _tmpCDate: String
          _tmpCDate = _stmt.getText(_columnIndexOfCDate)
          val _tmpUDate: String
          _tmpUDate = _stmt.getText(_columnIndexOfUDate)
          _item =
              StickyEntity(_tmpId,_tmpSystemCode,_tmpProductKey,_tmpPage,_tmpNombre,_tmpName,_tmpTitle,_tmpText,_tmpColor,_tmpX,_tmpY,_tmpCDate,_tmpUDate)
          _result.add(_item)
        }
        return@performSuspending _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Replaces Text and stamps UDate with the current local time; a systemCode and id pair that
   * matches nothing changes no row and raises no error.
   */
  public override suspend fun updateSticky(
    systemCode: String,
    id: Int,
    text: String,
  ): Unit {
    // Text is bound at position 1 because it comes first in the SQL, ahead of the WHERE arguments.
    val _sql: String =
        "UPDATE Sticky SET Text = ?, UDate = datetime('now','localtime') WHERE SystemCode = ? AND Id = ?"
    // The arguments false, true mean a writable connection inside a transaction, so the update
    // either commits whole or rolls back.
    return performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, text)
        _argIndex = 2
        _stmt.bindText(_argIndex, systemCode)
        _argIndex = 3
        _stmt.bindLong(_argIndex, id.toLong())
        // A single step() runs the UPDATE; it yields no rows, so its result is ignored.
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Stores new X and Y text and refreshes UDate, which puts the sticky first in the
   * UDate-descending lists when the other UDate values use the same format.
   */
  public override suspend fun updatePoint(
    systemCode: String,
    id: Int,
    x: String,
    y: String,
  ): Unit {
    val _sql: String =
        "UPDATE Sticky SET X = ?, Y = ?, UDate = datetime('now','localtime') WHERE SystemCode = ? AND Id = ?"
    return performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, x)
        _argIndex = 2
        _stmt.bindText(_argIndex, y)
        _argIndex = 3
        _stmt.bindText(_argIndex, systemCode)
        _argIndex = 4
        _stmt.bindLong(_argIndex, id.toLong())
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Removes only the row matching both systemCode and id; a missing row is not an error.
   */
  public override suspend fun deleteSticky(systemCode: String, id: Int): Unit {
    val _sql: String = "DELETE FROM Sticky WHERE SystemCode = ? AND Id = ?"
    return performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, systemCode)
        _argIndex = 2
        _stmt.bindLong(_argIndex, id.toLong())
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  public companion object {
    /**
     * Empty because every column binds directly as a Long or as text, so no type converters are
     * needed.
     */
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
