/*
 * Implements the ResponseFilter query: one prepared SELECT runs on a read-only connection, and
 * each row becomes an entity, kept in rowid order. All eight column positions are resolved before
 * the first step. Every row is then read by index into temporaries and assembled into one entity.
 * The statement is closed in a finally block, so it is released on success or on any exception.
 */
package com.jalvovan.infra.database.userinfo.dao

import androidx.room.RoomDatabase
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement

import com.jalvovan.infra.database.userinfo.entity.DeprecatedResponseFilterEntity

import kotlin.reflect.KClass

@Suppress("ktlint:standard:backing-property-naming", "UNCHECKED_CAST")
public class DeprecatedResponseFilterDao_Impl(
    private val __db: RoomDatabase,
) : DeprecatedResponseFilterDao {
    override suspend fun getAll(): List<DeprecatedResponseFilterEntity> {
        val _sql: String = "SELECT * FROM ResponseFilter ORDER BY rowid"
        // The flags ask for a read-only connection and no transaction; whatever the block returns,
        // here the filled list, is the method's result.
        return performSuspending(__db, true, false) { _connection ->
            val _stmt: SQLiteStatement = _connection.prepare(_sql)
            try {
                // Resolving all positions up front throws as soon as any expected column is
                // absent, before any entity is built.
                val _columnIndexOfPkey: Int = getColumnIndexOrThrow(_stmt, "pkey")
                val _columnIndexOfIncomplete: Int = getColumnIndexOrThrow(_stmt, "incomplete")
                val _columnIndexOfCorrect: Int = getColumnIndexOrThrow(_stmt, "correct")
                val _columnIndexOfIncorrect: Int = getColumnIndexOrThrow(_stmt, "incorrect")
                val _columnIndexOfReview: Int = getColumnIndexOrThrow(_stmt, "review")
                val _columnIndexOfExamination: Int = getColumnIndexOrThrow(_stmt, "examination")
                val _columnIndexOfPredict: Int = getColumnIndexOrThrow(_stmt, "predict")
                // questionIds arrives as a single text value and is passed through unchanged, with
                // no splitting or conversion.
                val _columnIndexOfQuestionIds: Int = getColumnIndexOrThrow(_stmt, "questionIds")
                val _result: MutableList<DeprecatedResponseFilterEntity> = mutableListOf()
                // Each successful step() yields one entity; when step() returns false on the first
                // call, the empty list is returned.
                while (_stmt.step()) {
                    val _item: DeprecatedResponseFilterEntity
                    val _tmpPkey: String
                    // Only pkey is read without a null check, matching the non-null productKey
                    // parameter it fills.
                    _tmpPkey = _stmt.getText(_columnIndexOfPkey)
                    val _tmpIncomplete: String?
                    if (_stmt.isNull(_columnIndexOfIncomplete)) {
                        _tmpIncomplete = null
                    } else {
                        _tmpIncomplete = _stmt.getText(_columnIndexOfIncomplete)
                    }
                    val _tmpCorrect: String?
                    if (_stmt.isNull(_columnIndexOfCorrect)) {
                        _tmpCorrect = null
                    } else {
                        _tmpCorrect = _stmt.getText(_columnIndexOfCorrect)
                    }
                    val _tmpIncorrect: String?
                    if (_stmt.isNull(_columnIndexOfIncorrect)) {
                        _tmpIncorrect = null
                    } else {
                        _tmpIncorrect = _stmt.getText(_columnIndexOfIncorrect)
                    }
                    val _tmpReview: String?
                    if (_stmt.isNull(_columnIndexOfReview)) {
                        _tmpReview = null
                    } else {
                        _tmpReview = _stmt.getText(_columnIndexOfReview)
                    }
                    val _tmpExamination: String?
                    if (_stmt.isNull(_columnIndexOfExamination)) {
                        _tmpExamination = null
                    } else {
                        _tmpExamination = _stmt.getText(_columnIndexOfExamination)
                    }
                    val _tmpPredict: String?
                    if (_stmt.isNull(_columnIndexOfPredict)) {
                        _tmpPredict = null
                    } else {
                        _tmpPredict = _stmt.getText(_columnIndexOfPredict)
                    }
                    val _tmpQuestionIds: String?
                    if (_stmt.isNull(_columnIndexOfQuestionIds)) {
                        _tmpQuestionIds = null
                    } else {
                        _tmpQuestionIds = _stmt.getText(_columnIndexOfQuestionIds)
                    }
                    // Named arguments map each column to its parameter; the only renamed column is
                    // pkey, which becomes productKey.
                    _item =
                        DeprecatedResponseFilterEntity(
                            productKey = _tmpPkey,
                            incomplete = _tmpIncomplete,
                            correct = _tmpCorrect,
                            incorrect = _tmpIncorrect,
                            review = _tmpReview,
                            examination = _tmpExamination,
                            predict = _tmpPredict,
                            questionIds = _tmpQuestionIds,
                        )
                    _result.add(_item)
                }
                _result
            } finally {
                // Closing in finally releases the statement even if a lookup or read throws
                // midway.
                _stmt.close()
            }
        }
    }

    public companion object {
        /**
         * Returns an empty list: no type converters are needed, since each column is read directly
         * as text.
         */
        public fun getRequiredConverters(): List<KClass<*>> =
            emptyList()
    }
}
