/*
 * Implements ResponseFilterDao by running SQL directly against the ResponseFilter table of the
 * RoomDatabase passed to the constructor, with rows addressed by the pair SystemCode and pkey.
 * Writes go through performSuspending on a writable connection inside a transaction, while the
 * single read uses a read-only connection with no transaction. Each method prepares its own
 * statement and binds arguments by 1-based position, in the order the placeholders appear in its
 * SQL. It then steps the statement and closes it in a finally block, so a failing bind or step
 * still releases it. The only state shared between calls is the database and the insert adapter
 * built in init, which insertAll uses.
 */
package com.jalvovan.infra.database.app.dao

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement

import com.jalvovan.infra.database.app.entity.ResponseFilterEntity

import kotlin.reflect.KClass

@Suppress("UNCHECKED_CAST", "DEPRECATION")
public class ResponseFilterDao_Impl(
  __db: RoomDatabase,
) : ResponseFilterDao {
  /**
   * Database from which every method gets its connection; assigned once in init and never
   * replaced.
   */
  private val __db: RoomDatabase

  /**
   * Batch insert helper used only by insertAll; its query's column list and its bind positions
   * must stay in step, column for column.
   */
  private val __insertAdapterOfResponseFilterEntity: EntityInsertAdapter<ResponseFilterEntity>
  init {
    this.__db = __db
    this.__insertAdapterOfResponseFilterEntity = object : EntityInsertAdapter<ResponseFilterEntity>()
        {
      // INSERT OR ABORT makes a row that breaks a table constraint, such as a repeated key, end
      // the statement with an exception instead of replacing or skipping the row.
      protected override fun createQuery(): String =
          "INSERT OR ABORT INTO `ResponseFilter` (`SystemCode`,`pkey`,`incomplete`,`correct`,`incorrect`,`review`,`examination`,`predict`,`questionIds`) VALUES (?,?,?,?,?,?,?,?,?)"

      // Binds the nine entity fields to placeholders 1 through 9 in the same order as the column
      // list in createQuery; every field except questionIds is written as text.
      protected override fun bind(statement: SQLiteStatement, entity: ResponseFilterEntity) {
        statement.bindText(1, entity.systemCode)
        statement.bindText(2, entity.productKey)
        statement.bindText(3, entity.incomplete)
        statement.bindText(4, entity.correct)
        statement.bindText(5, entity.incorrect)
        statement.bindText(6, entity.review)
        statement.bindText(7, entity.examination)
        statement.bindText(8, entity.predict)
        // Copying questionIds into a local lets the null check smart-cast it, so a null value is
        // stored as SQL NULL rather than as text.
        val _tmpQuestionIds: String? = entity.questionIds
        if (_tmpQuestionIds == null) {
          statement.bindNull(9)
        } else {
          statement.bindText(9, _tmpQuestionIds)
        }
      }
    }
  }

  /**
   * All entities are written in one transaction, so a failure on any row makes the call throw and
   * rolls back the whole batch; an empty list writes nothing.
   */
  public override suspend fun insertAll(entities: List<ResponseFilterEntity>): Unit = performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfResponseFilterEntity.insert(_connection, entities)
  }

  /**
   * Returns the row matching both systemCode and productKey, or null when there is none.
   */
  public override suspend fun getResponseFilter(systemCode: String, productKey: String): ResponseFilterEntity? {
    val _sql: String = "SELECT * FROM ResponseFilter WHERE SystemCode = ? AND pkey = ?"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, systemCode)
        _argIndex = 2
        _stmt.bindText(_argIndex, productKey)
        // Column positions are resolved by name on the prepared statement, so a column missing
        // from the result makes getColumnIndexOrThrow throw before any row is read.
        val _columnIndexOfSystemCode: Int = getColumnIndexOrThrow(_stmt, "SystemCode")
        val _columnIndexOfProductKey: Int = getColumnIndexOrThrow(_stmt, "pkey")
        val _columnIndexOfIncomplete: Int = getColumnIndexOrThrow(_stmt, "incomplete")
        val _columnIndexOfCorrect: Int = getColumnIndexOrThrow(_stmt, "correct")
        val _columnIndexOfIncorrect: Int = getColumnIndexOrThrow(_stmt, "incorrect")
        val _columnIndexOfReview: Int = getColumnIndexOrThrow(_stmt, "review")
        val _columnIndexOfExamination: Int = getColumnIndexOrThrow(_stmt, "examination")
        val _columnIndexOfPredict: Int = getColumnIndexOrThrow(_stmt, "predict")
        val _columnIndexOfQuestionIds: Int = getColumnIndexOrThrow(_stmt, "questionIds")
        val _result: ResponseFilterEntity?
        if (_stmt.step()) {
          val _tmpSystemCode: String
          _tmpSystemCode = _stmt.getText(_columnIndexOfSystemCode)
          val _tmpProductKey: String
          _tmpProductKey = _stmt.getText(_columnIndexOfProductKey)
          val _tmpIncomplete: String
          _tmpIncomplete = _stmt.getText(_columnIndexOfIncomplete)
          val _tmpCorrect: String
          _tmpCorrect = _stmt.getText(_columnIndexOfCorrect)
          val _tmpIncorrect: String
          _tmpIncorrect = _stmt.getText(_columnIndexOfIncorrect)
          val _tmpReview: String
          _tmpReview = _stmt.getText(_columnIndexOfReview)
          val _tmpExamination: String
          _tmpExamination = _stmt.getText(_columnIndexOfExamination)
          val _tmpPredict: String
          _tmpPredict = _stmt.getText(_columnIndexOfPredict)
          val _tmpQuestionIds: String?
          if (_stmt.isNull(_columnIndexOfQuestionIds)) {
            _tmpQuestionIds = null
          } else {
            _tmpQuestionIds = _stmt.getText(_columnIndexOfQuestionIds)
          }
          // Values are passed positionally in the column order read above, so reordering the
          // entity's constructor parameters would require changing this call.
          _result = ResponseFilterEntity(_tmpSystemCode,_tmpProductKey,_tmpIncomplete,_tmpCorrect,_tmpIncorrect,_tmpReview,_tmpExamination,_tmpPredict,_tmpQuestionIds)
        } else {
          _result = null
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Inserts one row from separate values using a plain INSERT, which in SQLite also aborts with an
   * exception on a constraint conflict; nothing about the new row is returned.
   */
  public override suspend fun insert(
    systemCode: String,
    productKey: String,
    incomplete: String,
    correct: String,
    incorrect: String,
    review: String,
    examination: String,
    predict: String,
    questionIds: String?,
  ): Unit {
    val _sql: String = "INSERT INTO ResponseFilter (SystemCode, pkey, incomplete, correct, incorrect, review, examination, predict, questionIds) VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?)"
    return performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, systemCode)
        _argIndex = 2
        _stmt.bindText(_argIndex, productKey)
        _argIndex = 3
        _stmt.bindText(_argIndex, incomplete)
        _argIndex = 4
        _stmt.bindText(_argIndex, correct)
        _argIndex = 5
        _stmt.bindText(_argIndex, incorrect)
        _argIndex = 6
        _stmt.bindText(_argIndex, review)
        _argIndex = 7
        _stmt.bindText(_argIndex, examination)
        _argIndex = 8
        _stmt.bindText(_argIndex, predict)
        _argIndex = 9
        // A null questionIds is bound as SQL NULL at position 9; all other values are bound as
        // text.
        if (questionIds == null) {
          _stmt.bindNull(_argIndex)
        } else {
          _stmt.bindText(_argIndex, questionIds)
        }
        // A single step runs the insert, and its return value is not used.
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Changes only the incomplete column of the row matching systemCode and productKey; when no row
   * matches, nothing changes and no error is raised.
   */
  public override suspend fun updateIncomplete(
    systemCode: String,
    productKey: String,
    incomplete: String,
  ): Unit {
    val _sql: String = "UPDATE ResponseFilter SET incomplete = ? WHERE SystemCode = ? AND pkey = ?"
    return performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        // The new value is bound first because its placeholder comes first in the SQL, so
        // updateIncomplete("S", "P", "v") binds 1 = v, 2 = S and 3 = P.
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, incomplete)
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
   * Same bind order as updateIncomplete, applied to the correct column; the caller cannot tell
   * whether a row was actually matched.
   */
  public override suspend fun updateCorrect(
    systemCode: String,
    productKey: String,
    correct: String,
  ): Unit {
    val _sql: String = "UPDATE ResponseFilter SET correct = ? WHERE SystemCode = ? AND pkey = ?"
    return performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, correct)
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
   * Writes only the incorrect column, binding the new value, systemCode and productKey in that
   * order.
   */
  public override suspend fun updateIncorrect(
    systemCode: String,
    productKey: String,
    incorrect: String,
  ): Unit {
    val _sql: String = "UPDATE ResponseFilter SET incorrect = ? WHERE SystemCode = ? AND pkey = ?"
    return performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, incorrect)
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
   * Writes only the review column, binding the new value, systemCode and productKey in that order.
   */
  public override suspend fun updateReview(
    systemCode: String,
    productKey: String,
    review: String,
  ): Unit {
    val _sql: String = "UPDATE ResponseFilter SET review = ? WHERE SystemCode = ? AND pkey = ?"
    return performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, review)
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
   * Writes only the examination column, binding the new value, systemCode and productKey in that
   * order.
   */
  public override suspend fun updateExamination(
    systemCode: String,
    productKey: String,
    examination: String,
  ): Unit {
    val _sql: String = "UPDATE ResponseFilter SET examination = ? WHERE SystemCode = ? AND pkey = ?"
    return performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, examination)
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
   * Writes only the predict column, binding the new value, systemCode and productKey in that
   * order.
   */
  public override suspend fun updatePredict(
    systemCode: String,
    productKey: String,
    predict: String,
  ): Unit {
    val _sql: String = "UPDATE ResponseFilter SET predict = ? WHERE SystemCode = ? AND pkey = ?"
    return performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, predict)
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
   * Unlike insert, this method takes a non-null questionIds, so it cannot reset the column back to
   * NULL.
   */
  public override suspend fun updateQuestionIds(
    systemCode: String,
    productKey: String,
    questionIds: String,
  ): Unit {
    val _sql: String = "UPDATE ResponseFilter SET questionIds = ? WHERE SystemCode = ? AND pkey = ?"
    return performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, questionIds)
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

  public companion object {
    /**
     * Reports no type converters, since every column is bound and read as plain text or NULL.
     */
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
