/*
 * Maps rows of the SQLite table Contents to ContentsEntity objects and back, behind the
 * ContentsDao interface, using Room's connection-based API. Each query, insert and update runs its
 * SQL through performSuspending on the RoomDatabase given to the constructor. Lookups use a
 * read-only connection without a transaction, while inserts and updates get a writable connection
 * inside a transaction. Each of these methods prepares one statement, binds its arguments by
 * position, resolves result columns by name, steps through the rows and closes the statement in a
 * finally block. Every query filters on SystemCode, some also on an exact pkey, a substring of
 * pkey or name, or a sort against TrialExpiration.
 */
package com.jalvovan.infra.database.app.dao

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement

import com.jalvovan.infra.database.app.entity.ContentsEntity

import kotlin.reflect.KClass

/**
 * Implements ContentsDao with positional binding and holds no cached rows, so each call reads or
 * writes the database afresh. Column names in the SQL strings must match the Contents schema; a
 * mismatch only shows at run time, through prepare or getColumnIndexOrThrow.
 */
@Suppress("UNCHECKED_CAST")
class ContentsDao_Impl(
  private val __db: RoomDatabase,
) : ContentsDao {
  /**
   * Insert adapter reused by insertAll. Its query and bind method together write all ten columns
   * of an entity, including rowid, so inserted rows keep the ids carried in the entities rather
   * than receiving new ones.
   */
  private val __insertAdapterOfContentsEntity: EntityInsertAdapter<ContentsEntity> = object :
      EntityInsertAdapter<ContentsEntity>() {
    // OR ABORT turns a constraint conflict into an exception that fails the statement, instead of
    // replacing or skipping the row; a rowid already in the table is one such conflict. The order
    // of the ten column names fixes the order that bind must follow.
    protected override fun createQuery(): String = "INSERT OR ABORT INTO `Contents` (`rowid`,`SystemCode`,`pkey`,`name`,`lkey`,`mask`,`ver`,`valid`,`copyright`,`LastCheckDate`) VALUES (?,?,?,?,?,?,?,?,?,?)"

    // Position n binds the value for the n-th column named in createQuery, so adding or reordering
    // a column means changing both together; for example position 5 goes to lkey and takes
    // licenseKey. Every field other than rowId is bound with bindText, which takes a non-null
    // String, so no column is written as NULL here.
    protected override fun bind(statement: SQLiteStatement, entity: ContentsEntity) {
      // rowId is an Int on the entity and is widened to Long for SQLite's integer binding; the
      // read methods narrow it back with toInt.
      statement.bindLong(1, entity.rowId.toLong())
      statement.bindText(2, entity.systemCode)
      statement.bindText(3, entity.productKey)
      statement.bindText(4, entity.name)
      statement.bindText(5, entity.licenseKey)
      statement.bindText(6, entity.mask)
      statement.bindText(7, entity.version)
      statement.bindText(8, entity.valid)
      statement.bindText(9, entity.copyright)
      statement.bindText(10, entity.lastCheckDate)
    }
  }

  /**
   * Inserts the whole list through the adapter inside one write transaction, and an empty list
   * inserts nothing. If any entity raises a conflict, the exception leaves the transaction, so
   * rows bound earlier in the same call are rolled back with it.
   */
  public override suspend fun insertAll(entities: List<ContentsEntity>): Unit = performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfContentsEntity.insert(_connection, entities)
  }

  /**
   * Counts the rows whose SystemCode equals the argument exactly, using a read-only connection
   * without a transaction.
   */
  public override suspend fun getCount(systemCode: String): Int {
    val _sql: String = "SELECT COUNT(*) FROM Contents WHERE SystemCode = ?"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, systemCode)
        val _result: Int
        // COUNT(*) returns a single row even when nothing matches, so step() yields true and the
        // count read is 0 in that case. The else branch only covers a statement that produces no
        // row at all.
        if (_stmt.step()) {
          val _tmp: Int
          // Column 0 is the only column of the result. The Long count is narrowed with toInt,
          // which keeps its low 32 bits.
          _tmp = _stmt.getLong(0).toInt()
          _result = _tmp
        } else {
          _result = 0
        }
        _result
      } finally {
        // Closing in finally releases the prepared statement even when binding or stepping throws.
        _stmt.close()
      }
    }
  }

  /**
   * Returns the first row matching both SystemCode and pkey exactly, or null when none matches.
   * There is no ORDER BY, so when several rows match, SQLite decides which one comes first.
   */
  public override suspend fun getContent(systemCode: String, productKey: String): ContentsEntity? {
    // trimMargin strips each line's leading spaces and bar; the blank lines and indentation that
    // remain are whitespace SQLite ignores.
    val _sql: String = """
        |
        |        SELECT *
        |        FROM Contents
        |        WHERE
        |            SystemCode = ? AND
        |            pkey = ?
        |        LIMIT 1
        |    
        """.trimMargin()
    // The arguments true, false request a read-only connection without a transaction, the same
    // setting every lookup in this class uses.
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        // Argument 1 fills SystemCode and argument 2 fills pkey, in the order the placeholders
        // appear in the SQL.
        _stmt.bindText(_argIndex, systemCode)
        _argIndex = 2
        _stmt.bindText(_argIndex, productKey)
        // Indexes are resolved by name once, before stepping, and the call throws if the result
        // lacks a column, so a renamed column fails here rather than mapping wrong values. With
        // SELECT * the positions follow the table's column order.
        val _columnIndexOfRowId: Int = getColumnIndexOrThrow(_stmt, "rowid")
        val _columnIndexOfSystemCode: Int = getColumnIndexOrThrow(_stmt, "SystemCode")
        val _columnIndexOfProductKey: Int = getColumnIndexOrThrow(_stmt, "pkey")
        val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
        val _columnIndexOfLicenseKey: Int = getColumnIndexOrThrow(_stmt, "lkey")
        val _columnIndexOfMask: Int = getColumnIndexOrThrow(_stmt, "mask")
        val _columnIndexOfVersion: Int = getColumnIndexOrThrow(_stmt, "ver")
        val _columnIndexOfValid: Int = getColumnIndexOrThrow(_stmt, "valid")
        val _columnIndexOfCopyright: Int = getColumnIndexOrThrow(_stmt, "copyright")
        val _columnIndexOfLastCheckDate: Int = getColumnIndexOrThrow(_stmt, "LastCheckDate")
        val _result: ContentsEntity?
        if (_stmt.step()) {
          val _tmpRowId: Int
          // The stored rowid is read as Long and narrowed to Int to fit the entity.
          _tmpRowId = _stmt.getLong(_columnIndexOfRowId).toInt()
          val _tmpSystemCode: String
          _tmpSystemCode = _stmt.getText(_columnIndexOfSystemCode)
          val _tmpProductKey: String
          _tmpProductKey = _stmt.getText(_columnIndexOfProductKey)
          val _tmpName: String
          _tmpName = _stmt.getText(_columnIndexOfName)
          val _tmpLicenseKey: String
          _tmpLicenseKey = _stmt.getText(_columnIndexOfLicenseKey)
          val _tmpMask: String
          _tmpMask = _stmt.getText(_columnIndexOfMask)
          val _tmpVersion: String
          _tmpVersion = _stmt.getText(_columnIndexOfVersion)
          val _tmpValid: String
          _tmpValid = _stmt.getText(_columnIndexOfValid)
          val _tmpCopyright: String
          _tmpCopyright = _stmt.getText(_columnIndexOfCopyright)
          val _tmpLastCheckDate: String
          _tmpLastCheckDate = _stmt.getText(_columnIndexOfLastCheckDate)
          // Constructor arguments are positional, rowId first and lastCheckDate last. Swapping two
          // String fields here would still compile but would put values in the wrong fields.
          _result = ContentsEntity(_tmpRowId,_tmpSystemCode,_tmpProductKey,_tmpName,_tmpLicenseKey,_tmpMask,_tmpVersion,_tmpValid,_tmpCopyright,_tmpLastCheckDate)
        } else {
          // No matching row gives null rather than an exception.
          _result = null
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Returns every row whose SystemCode matches exactly, or an empty list when none does. With no
   * ORDER BY, rows come in whatever order SQLite produces.
   */
  public override suspend fun getAllContents(systemCode: String): List<ContentsEntity> {
    val _sql: String = "SELECT * FROM Contents WHERE SystemCode = ?"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, systemCode)
        val _columnIndexOfRowId: Int = getColumnIndexOrThrow(_stmt, "rowid")
        val _columnIndexOfSystemCode: Int = getColumnIndexOrThrow(_stmt, "SystemCode")
        val _columnIndexOfProductKey: Int = getColumnIndexOrThrow(_stmt, "pkey")
        val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
        val _columnIndexOfLicenseKey: Int = getColumnIndexOrThrow(_stmt, "lkey")
        val _columnIndexOfMask: Int = getColumnIndexOrThrow(_stmt, "mask")
        val _columnIndexOfVersion: Int = getColumnIndexOrThrow(_stmt, "ver")
        val _columnIndexOfValid: Int = getColumnIndexOrThrow(_stmt, "valid")
        val _columnIndexOfCopyright: Int = getColumnIndexOrThrow(_stmt, "copyright")
        val _columnIndexOfLastCheckDate: Int = getColumnIndexOrThrow(_stmt, "LastCheckDate")
        val _result: MutableList<ContentsEntity> = mutableListOf()
        // Each step() advances one row and returns false after the last, so the loop builds one
        // entity per row.
        while (_stmt.step()) {
          val _item: ContentsEntity
          val _tmpRowId: Int
          _tmpRowId = _stmt.getLong(_columnIndexOfRowId).toInt()
          val _tmpSystemCode: String
          _tmpSystemCode = _stmt.getText(_columnIndexOfSystemCode)
          val _tmpProductKey: String
          _tmpProductKey = _stmt.getText(_columnIndexOfProductKey)
          val _tmpName: String
          _tmpName = _stmt.getText(_columnIndexOfName)
          val _tmpLicenseKey: String
          _tmpLicenseKey = _stmt.getText(_columnIndexOfLicenseKey)
          val _tmpMask: String
          _tmpMask = _stmt.getText(_columnIndexOfMask)
          val _tmpVersion: String
          _tmpVersion = _stmt.getText(_columnIndexOfVersion)
          val _tmpValid: String
          _tmpValid = _stmt.getText(_columnIndexOfValid)
          val _tmpCopyright: String
          _tmpCopyright = _stmt.getText(_columnIndexOfCopyright)
          val _tmpLastCheckDate: String
          _tmpLastCheckDate = _stmt.getText(_columnIndexOfLastCheckDate)
          _item = ContentsEntity(_tmpRowId,_tmpSystemCode,_tmpProductKey,_tmpName,_tmpLicenseKey,_tmpMask,_tmpVersion,_tmpValid,_tmpCopyright,_tmpLastCheckDate)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Runs the same query and mapping as getAllContents, so both methods select the same rows for a
   * given systemCode.
   */
  public override suspend fun getContents(systemCode: String): List<ContentsEntity> {
    val _sql: String = "SELECT * FROM Contents WHERE SystemCode = ?"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, systemCode)
        val _columnIndexOfRowId: Int = getColumnIndexOrThrow(_stmt, "rowid")
        val _columnIndexOfSystemCode: Int = getColumnIndexOrThrow(_stmt, "SystemCode")
        val _columnIndexOfProductKey: Int = getColumnIndexOrThrow(_stmt, "pkey")
        val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
        val _columnIndexOfLicenseKey: Int = getColumnIndexOrThrow(_stmt, "lkey")
        val _columnIndexOfMask: Int = getColumnIndexOrThrow(_stmt, "mask")
        val _columnIndexOfVersion: Int = getColumnIndexOrThrow(_stmt, "ver")
        val _columnIndexOfValid: Int = getColumnIndexOrThrow(_stmt, "valid")
        val _columnIndexOfCopyright: Int = getColumnIndexOrThrow(_stmt, "copyright")
        val _columnIndexOfLastCheckDate: Int = getColumnIndexOrThrow(_stmt, "LastCheckDate")
        val _result: MutableList<ContentsEntity> = mutableListOf()
        while (_stmt.step()) {
          val _item: ContentsEntity
          val _tmpRowId: Int
          _tmpRowId = _stmt.getLong(_columnIndexOfRowId).toInt()
          val _tmpSystemCode: String
          _tmpSystemCode = _stmt.getText(_columnIndexOfSystemCode)
          val _tmpProductKey: String
          _tmpProductKey = _stmt.getText(_columnIndexOfProductKey)
          val _tmpName: String
          _tmpName = _stmt.getText(_columnIndexOfName)
          val _tmpLicenseKey: String
          _tmpLicenseKey = _stmt.getText(_columnIndexOfLicenseKey)
          val _tmpMask: String
          _tmpMask = _stmt.getText(_columnIndexOfMask)
          val _tmpVersion: String
          _tmpVersion = _stmt.getText(_columnIndexOfVersion)
          val _tmpValid: String
          _tmpValid = _stmt.getText(_columnIndexOfValid)
          val _tmpCopyright: String
          _tmpCopyright = _stmt.getText(_columnIndexOfCopyright)
          val _tmpLastCheckDate: String
          _tmpLastCheckDate = _stmt.getText(_columnIndexOfLastCheckDate)
          _item = ContentsEntity(_tmpRowId,_tmpSystemCode,_tmpProductKey,_tmpName,_tmpLicenseKey,_tmpMask,_tmpVersion,_tmpValid,_tmpCopyright,_tmpLastCheckDate)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Returns all rows matching both SystemCode and pkey exactly, while getContent stops at the
   * first match and returns it alone. An empty list means no match.
   */
  public override suspend fun getContents(systemCode: String, productKey: String): List<ContentsEntity> {
    val _sql: String = "SELECT * FROM Contents WHERE SystemCode = ? AND pkey = ?"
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
        val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
        val _columnIndexOfLicenseKey: Int = getColumnIndexOrThrow(_stmt, "lkey")
        val _columnIndexOfMask: Int = getColumnIndexOrThrow(_stmt, "mask")
        val _columnIndexOfVersion: Int = getColumnIndexOrThrow(_stmt, "ver")
        val _columnIndexOfValid: Int = getColumnIndexOrThrow(_stmt, "valid")
        val _columnIndexOfCopyright: Int = getColumnIndexOrThrow(_stmt, "copyright")
        val _columnIndexOfLastCheckDate: Int = getColumnIndexOrThrow(_stmt, "LastCheckDate")
        val _result: MutableList<ContentsEntity> = mutableListOf()
        while (_stmt.step()) {
          val _item: ContentsEntity
          val _tmpRowId: Int
          _tmpRowId = _stmt.getLong(_columnIndexOfRowId).toInt()
          val _tmpSystemCode: String
          _tmpSystemCode = _stmt.getText(_columnIndexOfSystemCode)
          val _tmpProductKey: String
          _tmpProductKey = _stmt.getText(_columnIndexOfProductKey)
          val _tmpName: String
          _tmpName = _stmt.getText(_columnIndexOfName)
          val _tmpLicenseKey: String
          _tmpLicenseKey = _stmt.getText(_columnIndexOfLicenseKey)
          val _tmpMask: String
          _tmpMask = _stmt.getText(_columnIndexOfMask)
          val _tmpVersion: String
          _tmpVersion = _stmt.getText(_columnIndexOfVersion)
          val _tmpValid: String
          _tmpValid = _stmt.getText(_columnIndexOfValid)
          val _tmpCopyright: String
          _tmpCopyright = _stmt.getText(_columnIndexOfCopyright)
          val _tmpLastCheckDate: String
          _tmpLastCheckDate = _stmt.getText(_columnIndexOfLastCheckDate)
          _item = ContentsEntity(_tmpRowId,_tmpSystemCode,_tmpProductKey,_tmpName,_tmpLicenseKey,_tmpMask,_tmpVersion,_tmpValid,_tmpCopyright,_tmpLastCheckDate)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  public override suspend fun getContentsWithProductKey(systemCode: String, productKey: String): List<ContentsEntity> {
    // pkey matches when it contains productKey anywhere, because the SQL puts % on both sides;
    // productKey 12 matches pkeys 123 and 512. An empty productKey gives the pattern %% and
    // matches every non-null pkey. The characters % and _ inside productKey act as wildcards, and
    // SQLite's LIKE ignores ASCII letter case by default.
    val _sql: String = "SELECT * FROM Contents WHERE SystemCode = ? AND pkey LIKE '%' || ? || '%'"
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
        val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
        val _columnIndexOfLicenseKey: Int = getColumnIndexOrThrow(_stmt, "lkey")
        val _columnIndexOfMask: Int = getColumnIndexOrThrow(_stmt, "mask")
        val _columnIndexOfVersion: Int = getColumnIndexOrThrow(_stmt, "ver")
        val _columnIndexOfValid: Int = getColumnIndexOrThrow(_stmt, "valid")
        val _columnIndexOfCopyright: Int = getColumnIndexOrThrow(_stmt, "copyright")
        val _columnIndexOfLastCheckDate: Int = getColumnIndexOrThrow(_stmt, "LastCheckDate")
        val _result: MutableList<ContentsEntity> = mutableListOf()
        while (_stmt.step()) {
          val _item: ContentsEntity
          val _tmpRowId: Int
          _tmpRowId = _stmt.getLong(_columnIndexOfRowId).toInt()
          val _tmpSystemCode: String
          _tmpSystemCode = _stmt.getText(_columnIndexOfSystemCode)
          val _tmpProductKey: String
          _tmpProductKey = _stmt.getText(_columnIndexOfProductKey)
          val _tmpName: String
          _tmpName = _stmt.getText(_columnIndexOfName)
          val _tmpLicenseKey: String
          _tmpLicenseKey = _stmt.getText(_columnIndexOfLicenseKey)
          val _tmpMask: String
          _tmpMask = _stmt.getText(_columnIndexOfMask)
          val _tmpVersion: String
          _tmpVersion = _stmt.getText(_columnIndexOfVersion)
          val _tmpValid: String
          _tmpValid = _stmt.getText(_columnIndexOfValid)
          val _tmpCopyright: String
          _tmpCopyright = _stmt.getText(_columnIndexOfCopyright)
          val _tmpLastCheckDate: String
          _tmpLastCheckDate = _stmt.getText(_columnIndexOfLastCheckDate)
          _item = ContentsEntity(_tmpRowId,_tmpSystemCode,_tmpProductKey,_tmpName,_tmpLicenseKey,_tmpMask,_tmpVersion,_tmpValid,_tmpCopyright,_tmpLastCheckDate)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Returns rows of the given SystemCode whose name contains name, leaving out rows whose pkey is
   * the literal '900004' or equals excludeProductKey. For example, with name abc and
   * excludeProductKey 7, a row named xabcx with pkey 7 is dropped and one with pkey 8 is kept.
   */
  public override suspend fun getContentsForImport(
    systemCode: String,
    name: String,
    excludeProductKey: String,
  ): List<ContentsEntity> {
    // A row whose pkey is NULL makes both != tests NULL rather than true, so such a row is not
    // returned. The three placeholders take SystemCode, the name fragment and the excluded pkey,
    // in that order.
    val _sql: String =
        "SELECT * FROM Contents WHERE SystemCode = ? AND pkey != '900004' AND name LIKE '%' || ? || '%' AND pkey != ?"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, systemCode)
        _argIndex = 2
        _stmt.bindText(_argIndex, name)
        _argIndex = 3
        // excludeProductKey is bound last because its placeholder is last in the SQL; moving the
        // pkey != ? condition earlier would mean renumbering these binds.
        _stmt.bindText(_argIndex, excludeProductKey)
        val _columnIndexOfRowId: Int = getColumnIndexOrThrow(_stmt, "rowid")
        val _columnIndexOfSystemCode: Int = getColumnIndexOrThrow(_stmt, "SystemCode")
        val _columnIndexOfProductKey: Int = getColumnIndexOrThrow(_stmt, "pkey")
        val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
        val _columnIndexOfLicenseKey: Int = getColumnIndexOrThrow(_stmt, "lkey")
        val _columnIndexOfMask: Int = getColumnIndexOrThrow(_stmt, "mask")
        val _columnIndexOfVersion: Int = getColumnIndexOrThrow(_stmt, "ver")
        val _columnIndexOfValid: Int = getColumnIndexOrThrow(_stmt, "valid")
        val _columnIndexOfCopyright: Int = getColumnIndexOrThrow(_stmt, "copyright")
        val _columnIndexOfLastCheckDate: Int = getColumnIndexOrThrow(_stmt, "LastCheckDate")
        val _result: MutableList<ContentsEntity> = mutableListOf()
        while (_stmt.step()) {
          val _item: ContentsEntity
          val _tmpRowId: Int
          _tmpRowId = _stmt.getLong(_columnIndexOfRowId).toInt()
          val _tmpSystemCode: String
          _tmpSystemCode = _stmt.getText(_columnIndexOfSystemCode)
          val _tmpProductKey: String
          _tmpProductKey = _stmt.getText(_columnIndexOfProductKey)
          val _tmpName: String
          _tmpName = _stmt.getText(_columnIndexOfName)
          val _tmpLicenseKey: String
          _tmpLicenseKey = _stmt.getText(_columnIndexOfLicenseKey)
          val _tmpMask: String
          _tmpMask = _stmt.getText(_columnIndexOfMask)
          val _tmpVersion: String
          _tmpVersion = _stmt.getText(_columnIndexOfVersion)
          val _tmpValid: String
          _tmpValid = _stmt.getText(_columnIndexOfValid)
          val _tmpCopyright: String
          _tmpCopyright = _stmt.getText(_columnIndexOfCopyright)
          val _tmpLastCheckDate: String
          _tmpLastCheckDate = _stmt.getText(_columnIndexOfLastCheckDate)
          _item = ContentsEntity(_tmpRowId,_tmpSystemCode,_tmpProductKey,_tmpName,_tmpLicenseKey,_tmpMask,_tmpVersion,_tmpValid,_tmpCopyright,_tmpLastCheckDate)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Returns every row of the given SystemCode except those whose pkey is the literal '900004',
   * with no name filter.
   */
  public override suspend fun getContentsForSearchInfo(systemCode: String): List<ContentsEntity> {
    val _sql: String = "SELECT * FROM Contents WHERE SystemCode = ? AND pkey != '900004'"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, systemCode)
        val _columnIndexOfRowId: Int = getColumnIndexOrThrow(_stmt, "rowid")
        val _columnIndexOfSystemCode: Int = getColumnIndexOrThrow(_stmt, "SystemCode")
        val _columnIndexOfProductKey: Int = getColumnIndexOrThrow(_stmt, "pkey")
        val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
        val _columnIndexOfLicenseKey: Int = getColumnIndexOrThrow(_stmt, "lkey")
        val _columnIndexOfMask: Int = getColumnIndexOrThrow(_stmt, "mask")
        val _columnIndexOfVersion: Int = getColumnIndexOrThrow(_stmt, "ver")
        val _columnIndexOfValid: Int = getColumnIndexOrThrow(_stmt, "valid")
        val _columnIndexOfCopyright: Int = getColumnIndexOrThrow(_stmt, "copyright")
        val _columnIndexOfLastCheckDate: Int = getColumnIndexOrThrow(_stmt, "LastCheckDate")
        val _result: MutableList<ContentsEntity> = mutableListOf()
        while (_stmt.step()) {
          val _item: ContentsEntity
          val _tmpRowId: Int
          _tmpRowId = _stmt.getLong(_columnIndexOfRowId).toInt()
          val _tmpSystemCode: String
          _tmpSystemCode = _stmt.getText(_columnIndexOfSystemCode)
          val _tmpProductKey: String
          _tmpProductKey = _stmt.getText(_columnIndexOfProductKey)
          val _tmpName: String
          _tmpName = _stmt.getText(_columnIndexOfName)
          val _tmpLicenseKey: String
          _tmpLicenseKey = _stmt.getText(_columnIndexOfLicenseKey)
          val _tmpMask: String
          _tmpMask = _stmt.getText(_columnIndexOfMask)
          val _tmpVersion: String
          _tmpVersion = _stmt.getText(_columnIndexOfVersion)
          val _tmpValid: String
          _tmpValid = _stmt.getText(_columnIndexOfValid)
          val _tmpCopyright: String
          _tmpCopyright = _stmt.getText(_columnIndexOfCopyright)
          val _tmpLastCheckDate: String
          _tmpLastCheckDate = _stmt.getText(_columnIndexOfLastCheckDate)
          _item = ContentsEntity(_tmpRowId,_tmpSystemCode,_tmpProductKey,_tmpName,_tmpLicenseKey,_tmpMask,_tmpVersion,_tmpValid,_tmpCopyright,_tmpLastCheckDate)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  public override suspend fun getContentsForSearchInfo(systemCode: String, name: String): List<ContentsEntity> {
    // Adds a substring match on name to the one-argument overload: name ab matches cab and abc,
    // and an empty name keeps every row whose name is non-null.
    val _sql: String = "SELECT * FROM Contents WHERE SystemCode = ? AND pkey != '900004' AND name LIKE '%' || ? || '%'"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, systemCode)
        _argIndex = 2
        _stmt.bindText(_argIndex, name)
        val _columnIndexOfRowId: Int = getColumnIndexOrThrow(_stmt, "rowid")
        val _columnIndexOfSystemCode: Int = getColumnIndexOrThrow(_stmt, "SystemCode")
        val _columnIndexOfProductKey: Int = getColumnIndexOrThrow(_stmt, "pkey")
        val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
        val _columnIndexOfLicenseKey: Int = getColumnIndexOrThrow(_stmt, "lkey")
        val _columnIndexOfMask: Int = getColumnIndexOrThrow(_stmt, "mask")
        val _columnIndexOfVersion: Int = getColumnIndexOrThrow(_stmt, "ver")
        val _columnIndexOfValid: Int = getColumnIndexOrThrow(_stmt, "valid")
        val _columnIndexOfCopyright: Int = getColumnIndexOrThrow(_stmt, "copyright")
        val _columnIndexOfLastCheckDate: Int = getColumnIndexOrThrow(_stmt, "LastCheckDate")
        val _result: MutableList<ContentsEntity> = mutableListOf()
        while (_stmt.step()) {
          val _item: ContentsEntity
          val _tmpRowId: Int
          _tmpRowId = _stmt.getLong(_columnIndexOfRowId).toInt()
          val _tmpSystemCode: String
          _tmpSystemCode = _stmt.getText(_columnIndexOfSystemCode)
          val _tmpProductKey: String
          _tmpProductKey = _stmt.getText(_columnIndexOfProductKey)
          val _tmpName: String
          _tmpName = _stmt.getText(_columnIndexOfName)
          val _tmpLicenseKey: String
          _tmpLicenseKey = _stmt.getText(_columnIndexOfLicenseKey)
          val _tmpMask: String
          _tmpMask = _stmt.getText(_columnIndexOfMask)
          val _tmpVersion: String
          _tmpVersion = _stmt.getText(_columnIndexOfVersion)
          val _tmpValid: String
          _tmpValid = _stmt.getText(_columnIndexOfValid)
          val _tmpCopyright: String
          _tmpCopyright = _stmt.getText(_columnIndexOfCopyright)
          val _tmpLastCheckDate: String
          _tmpLastCheckDate = _stmt.getText(_columnIndexOfLastCheckDate)
          _item = ContentsEntity(_tmpRowId,_tmpSystemCode,_tmpProductKey,_tmpName,_tmpLicenseKey,_tmpMask,_tmpVersion,_tmpValid,_tmpCopyright,_tmpLastCheckDate)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Matches SystemCode and pkey exactly and sets no condition on valid or any other column, so it
   * returns every stored row with those keys, the same rows getContents(systemCode, productKey)
   * returns.
   */
  public override suspend fun getContentsIncludingDeleted(systemCode: String, productKey: String): List<ContentsEntity> {
    val _sql: String = "SELECT * FROM Contents WHERE SystemCode = ? AND pkey = ?"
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
        val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
        val _columnIndexOfLicenseKey: Int = getColumnIndexOrThrow(_stmt, "lkey")
        val _columnIndexOfMask: Int = getColumnIndexOrThrow(_stmt, "mask")
        val _columnIndexOfVersion: Int = getColumnIndexOrThrow(_stmt, "ver")
        val _columnIndexOfValid: Int = getColumnIndexOrThrow(_stmt, "valid")
        val _columnIndexOfCopyright: Int = getColumnIndexOrThrow(_stmt, "copyright")
        val _columnIndexOfLastCheckDate: Int = getColumnIndexOrThrow(_stmt, "LastCheckDate")
        val _result: MutableList<ContentsEntity> = mutableListOf()
        while (_stmt.step()) {
          val _item: ContentsEntity
          val _tmpRowId: Int
          _tmpRowId = _stmt.getLong(_columnIndexOfRowId).toInt()
          val _tmpSystemCode: String
          _tmpSystemCode = _stmt.getText(_columnIndexOfSystemCode)
          val _tmpProductKey: String
          _tmpProductKey = _stmt.getText(_columnIndexOfProductKey)
          val _tmpName: String
          _tmpName = _stmt.getText(_columnIndexOfName)
          val _tmpLicenseKey: String
          _tmpLicenseKey = _stmt.getText(_columnIndexOfLicenseKey)
          val _tmpMask: String
          _tmpMask = _stmt.getText(_columnIndexOfMask)
          val _tmpVersion: String
          _tmpVersion = _stmt.getText(_columnIndexOfVersion)
          val _tmpValid: String
          _tmpValid = _stmt.getText(_columnIndexOfValid)
          val _tmpCopyright: String
          _tmpCopyright = _stmt.getText(_columnIndexOfCopyright)
          val _tmpLastCheckDate: String
          _tmpLastCheckDate = _stmt.getText(_columnIndexOfLastCheckDate)
          _item = ContentsEntity(_tmpRowId,_tmpSystemCode,_tmpProductKey,_tmpName,_tmpLicenseKey,_tmpMask,_tmpVersion,_tmpValid,_tmpCopyright,_tmpLastCheckDate)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Returns rows of the given SystemCode whose name contains name. Rows without a TrialExpiration
   * date come first, then rows with one, and each group is ordered by pkey descending.
   */
  public override suspend fun getLatestContents(systemCode: String, name: String): List<ContentsEntity> {
    // The LEFT JOIN keeps Contents rows with no TrialExpiration match; for these te.expirationDate
    // is NULL, and the CASE maps NULL to sort key 0, while a non-null date gets 1. Example: pkey 3
    // with no trial row and pkey 9 with a date put 3 before 9, although 9 is larger. A Contents
    // row that matches several TrialExpiration rows appears once per match. Only c.* is selected,
    // so the column mapping below matches the other queries.
    val _sql: String = """
        |
        |        SELECT c.* FROM Contents c
        |        LEFT JOIN TrialExpiration te ON c.pkey = te.pkey
        |        WHERE c.SystemCode = ?
        |        AND c.name LIKE '%' || ? || '%'
        |        ORDER BY
        |            CASE
        |                WHEN te.expirationDate IS NULL THEN 0
        |                ELSE 1
        |            END,
        |            c.pkey DESC
        |        
        """.trimMargin()
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, systemCode)
        _argIndex = 2
        _stmt.bindText(_argIndex, name)
        val _columnIndexOfRowId: Int = getColumnIndexOrThrow(_stmt, "rowid")
        val _columnIndexOfSystemCode: Int = getColumnIndexOrThrow(_stmt, "SystemCode")
        val _columnIndexOfProductKey: Int = getColumnIndexOrThrow(_stmt, "pkey")
        val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
        val _columnIndexOfLicenseKey: Int = getColumnIndexOrThrow(_stmt, "lkey")
        val _columnIndexOfMask: Int = getColumnIndexOrThrow(_stmt, "mask")
        val _columnIndexOfVersion: Int = getColumnIndexOrThrow(_stmt, "ver")
        val _columnIndexOfValid: Int = getColumnIndexOrThrow(_stmt, "valid")
        val _columnIndexOfCopyright: Int = getColumnIndexOrThrow(_stmt, "copyright")
        val _columnIndexOfLastCheckDate: Int = getColumnIndexOrThrow(_stmt, "LastCheckDate")
        val _result: MutableList<ContentsEntity> = mutableListOf()
        while (_stmt.step()) {
          val _item: ContentsEntity
          val _tmpRowId: Int
          _tmpRowId = _stmt.getLong(_columnIndexOfRowId).toInt()
          val _tmpSystemCode: String
          _tmpSystemCode = _stmt.getText(_columnIndexOfSystemCode)
          val _tmpProductKey: String
          _tmpProductKey = _stmt.getText(_columnIndexOfProductKey)
          val _tmpName: String
          _tmpName = _stmt.getText(_columnIndexOfName)
          val _tmpLicenseKey: String
          _tmpLicenseKey = _stmt.getText(_columnIndexOfLicenseKey)
          val _tmpMask: String
          _tmpMask = _stmt.getText(_columnIndexOfMask)
          val _tmpVersion: String
          _tmpVersion = _stmt.getText(_columnIndexOfVersion)
          val _tmpValid: String
          _tmpValid = _stmt.getText(_columnIndexOfValid)
          val _tmpCopyright: String
          _tmpCopyright = _stmt.getText(_columnIndexOfCopyright)
          val _tmpLastCheckDate: String
          _tmpLastCheckDate = _stmt.getText(_columnIndexOfLastCheckDate)
          _item = ContentsEntity(_tmpRowId,_tmpSystemCode,_tmpProductKey,_tmpName,_tmpLicenseKey,_tmpMask,_tmpVersion,_tmpValid,_tmpCopyright,_tmpLastCheckDate)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Inserts one row built from separate values. rowid is left out, so SQLite assigns it, whereas
   * insertAll writes the entity's own rowid. Runs in a write transaction.
   */
  public override suspend fun insert(
    systemCode: String,
    productKey: String,
    name: String,
    licenseKey: String,
    mask: String,
    version: String,
    valid: String,
    copyright: String?,
    lastCheckDate: String,
  ) {
    // A plain INSERT uses SQLite's default ABORT conflict handling, so a constraint violation
    // throws rather than overwriting a row. Placeholders 1 to 9 follow the order of the column
    // list.
    val _sql: String = "INSERT INTO Contents(SystemCode, pkey, name, lkey, mask, ver, valid, copyright, LastCheckDate) VALUES(?, ?, ?, ?, ?, ?, ?, ?, ?)"
    return performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, systemCode)
        _argIndex = 2
        _stmt.bindText(_argIndex, productKey)
        _argIndex = 3
        _stmt.bindText(_argIndex, name)
        _argIndex = 4
        _stmt.bindText(_argIndex, licenseKey)
        _argIndex = 5
        _stmt.bindText(_argIndex, mask)
        _argIndex = 6
        _stmt.bindText(_argIndex, version)
        _argIndex = 7
        _stmt.bindText(_argIndex, valid)
        _argIndex = 8
        if (copyright == null) {
          _stmt.bindNull(_argIndex)
        } else {
          _stmt.bindText(_argIndex, copyright)
        }
        _argIndex = 9
        _stmt.bindText(_argIndex, lastCheckDate)
        // A single step() executes the insert.
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Sets valid on every row that matches SystemCode and pkey exactly. When no row matches, nothing
   * changes and no error is raised; the number of changed rows is not reported.
   */
  public override suspend fun updateValid(
    systemCode: String,
    productKey: String,
    valid: String,
  ) {
    val _sql: String = "UPDATE Contents SET valid = ? WHERE SystemCode = ? AND pkey = ?"
    return performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        // valid is bound first because its placeholder in SET comes before the two in WHERE.
        _stmt.bindText(_argIndex, valid)
        _argIndex = 2
        _stmt.bindText(_argIndex, systemCode)
        _argIndex = 3
        _stmt.bindText(_argIndex, productKey)
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Works like updateValid but writes LastCheckDate, storing the given text as it is, with no date
   * parsing here.
   */
  public override suspend fun updateLastCheckDate(
    systemCode: String,
    productKey: String,
    lastCheckDate: String,
  ) {
    val _sql: String = "UPDATE Contents SET LastCheckDate = ? WHERE SystemCode = ? AND pkey = ?"
    return performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, lastCheckDate)
        _argIndex = 2
        _stmt.bindText(_argIndex, systemCode)
        _argIndex = 3
        _stmt.bindText(_argIndex, productKey)
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Overwrites every non-key column of the rows that match SystemCode and pkey. The two keys are
   * used only to find the rows and are never changed, and when nothing matches the table stays as
   * it was.
   */
  public override suspend fun update(
    systemCode: String,
    productKey: String,
    name: String,
    licenseKey: String,
    mask: String,
    version: String,
    valid: String,
    copyright: String?,
    lastCheckDate: String,
  ) {
    // Placeholders come in this order: the seven SET values, then SystemCode and pkey for WHERE.
    // The binds below fill positions 1 to 9 in that order.
    val _sql: String = """
        |
        |        UPDATE Contents SET
        |            name = ?,
        |            lkey = ?,
        |            mask = ?,
        |            ver = ?,
        |            valid = ?,
        |            copyright = ?,
        |            LastCheckDate = ?
        |        WHERE
        |            SystemCode = ? AND
        |            pkey = ?
        |        
        """.trimMargin()
    return performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, name)
        _argIndex = 2
        _stmt.bindText(_argIndex, licenseKey)
        _argIndex = 3
        _stmt.bindText(_argIndex, mask)
        _argIndex = 4
        _stmt.bindText(_argIndex, version)
        _argIndex = 5
        _stmt.bindText(_argIndex, valid)
        _argIndex = 6
        if (copyright == null) {
          _stmt.bindNull(_argIndex)
        } else {
          _stmt.bindText(_argIndex, copyright)
        }
        _argIndex = 7
        _stmt.bindText(_argIndex, lastCheckDate)
        // Positions 8 and 9 belong to the WHERE clause; binding them in swapped order would look
        // for rows whose SystemCode equals the product key.
        _argIndex = 8
        _stmt.bindText(_argIndex, systemCode)
        _argIndex = 9
        _stmt.bindText(_argIndex, productKey)
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * getRequiredConverters returns an empty list because no column in this class goes through a
   * type converter: every value is bound and read as text or an integer.
   */
  public companion object {
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
