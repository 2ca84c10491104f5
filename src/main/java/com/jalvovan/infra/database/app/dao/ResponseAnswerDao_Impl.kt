/*
 * Reads and writes rows of the ResponseAnswer table, each keyed by system code, pkey, group id and
 * question id and carrying two nullable text flags, isSuccess and isReview. Every method passes
 * its work to performSuspending with the shared RoomDatabase. Lookups run on a read-only
 * connection without a transaction, while inserts and updates run on a writable connection inside
 * a transaction. Each statement is prepared, bound by position, stepped and then closed in a
 * finally block. Query rows become ResponseAnswerEntity values through column indexes looked up by
 * name.
 */
package com.jalvovan.infra.database.app.dao

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import com.jalvovan.infra.database.app.entity.ResponseAnswerEntity
import kotlin.reflect.KClass

/**
 * Holds one RoomDatabase for every call; the constructor parameter has the same name as the field,
 * so init assigns it explicitly through this.
 */
public class ResponseAnswerDao_Impl(
    __db: RoomDatabase,
) : ResponseAnswerDao {
    private val __db: RoomDatabase

    /**
     * Built once in init and reused by every insertAll call, so the batch insert SQL and its
     * binding logic live in one place.
     */
    private val __insertAdapterOfResponseAnswerEntity: EntityInsertAdapter<ResponseAnswerEntity>
    init {
        this.__db = __db
        this.__insertAdapterOfResponseAnswerEntity = object : EntityInsertAdapter<ResponseAnswerEntity>() {
            // OR IGNORE makes a constraint conflict skip the row instead of throwing.
            // The column order here fixes the bind positions 1 to 6 in bind below.
            protected override fun createQuery(): String = "INSERT OR IGNORE INTO `ResponseAnswer` (`SystemCode`,`pkey`,`groupId`,`questionId`,`isSuccess`,`isReview`) VALUES (?,?,?,?,?,?)"

            // Copies one entity into the prepared statement by position, with entity.productKey
            // going to the pkey column. A null flag property is bound as SQL NULL, so an entity
            // with isSuccess = null and isReview = "x" binds NULL at 5 and "x" at 6.
            protected override fun bind(statement: SQLiteStatement, entity: ResponseAnswerEntity) {
                statement.bindText(1, entity.systemCode)
                statement.bindText(2, entity.productKey)
                statement.bindText(3, entity.groupId)
                statement.bindText(4, entity.questionId)
                val _tmpIsSuccess: String? = entity.isSuccess
                if (_tmpIsSuccess == null) {
                    statement.bindNull(5)
                } else {
                    statement.bindText(5, _tmpIsSuccess)
                }
                val _tmpIsReview: String? = entity.isReview
                if (_tmpIsReview == null) {
                    statement.bindNull(6)
                } else {
                    statement.bindText(6, _tmpIsReview)
                }
            }
        }
    }

    /**
     * The whole list goes in one transaction, and a row that conflicts with an existing key is
     * skipped while the others are inserted. An empty list writes nothing.
     */
    public override suspend fun insertAll(entities: List<ResponseAnswerEntity>): Unit = performSuspending(__db, false, true) { _connection ->
        __insertAdapterOfResponseAnswerEntity.insert(_connection, entities)
    }

    /**
     * Returns the row that matches all four key parts, or null when none does. If more than one
     * row matched, only the first row the query yields is read, since step is called once.
     */
    public override suspend fun getResponseAnswer(
        systemCode: String,
        productKey: String,
        groupId: String,
        questionId: String,
    ): ResponseAnswerEntity? {
        val _sql: String = "SELECT * FROM ResponseAnswer WHERE SystemCode = ? AND pkey = ? AND groupId = ? AND questionId = ?"
        // The arguments true and false request a read-only connection with no transaction around
        // the query.
        return performSuspending(__db, true, false) { _connection ->
            val _stmt: SQLiteStatement = _connection.prepare(_sql)
            try {
                // The argument index follows the order of the ? marks in the SQL, from 1 to 4.
                var _argIndex: Int = 1
                _stmt.bindText(_argIndex, systemCode)
                _argIndex = 2
                _stmt.bindText(_argIndex, productKey)
                _argIndex = 3
                _stmt.bindText(_argIndex, groupId)
                _argIndex = 4
                _stmt.bindText(_argIndex, questionId)
                // Indexes are resolved by name once, before any row is read, and
                // getColumnIndexOrThrow fails if the result set lacks one of these columns.
                val _columnIndexOfSystemCode: Int = getColumnIndexOrThrow(_stmt, "SystemCode")
                val _columnIndexOfProductKey: Int = getColumnIndexOrThrow(_stmt, "pkey")
                val _columnIndexOfGroupId: Int = getColumnIndexOrThrow(_stmt, "groupId")
                val _columnIndexOfQuestionId: Int = getColumnIndexOrThrow(_stmt, "questionId")
                val _columnIndexOfIsSuccess: Int = getColumnIndexOrThrow(_stmt, "isSuccess")
                val _columnIndexOfIsReview: Int = getColumnIndexOrThrow(_stmt, "isReview")
                val _result: ResponseAnswerEntity?
                if (_stmt.step()) {
                    val _tmpSystemCode: String
                    _tmpSystemCode = _stmt.getText(_columnIndexOfSystemCode)
                    val _tmpProductKey: String
                    _tmpProductKey = _stmt.getText(_columnIndexOfProductKey)
                    val _tmpGroupId: String
                    _tmpGroupId = _stmt.getText(_columnIndexOfGroupId)
                    val _tmpQuestionId: String
                    _tmpQuestionId = _stmt.getText(_columnIndexOfQuestionId)
                    val _tmpIsSuccess: String?
                    if (_stmt.isNull(_columnIndexOfIsSuccess)) {
                        _tmpIsSuccess = null
                    } else {
                        _tmpIsSuccess = _stmt.getText(_columnIndexOfIsSuccess)
                    }
                    val _tmpIsReview: String?
                    if (_stmt.isNull(_columnIndexOfIsReview)) {
                        _tmpIsReview = null
                    } else {
                        _tmpIsReview = _stmt.getText(_columnIndexOfIsReview)
                    }
                    _result = ResponseAnswerEntity(_tmpSystemCode,_tmpProductKey,_tmpGroupId,_tmpQuestionId,_tmpIsSuccess,_tmpIsReview)
                } else {
                    _result = null
                }
                _result
            } finally {
                // Closing in finally releases the prepared statement even when binding, column
                // lookup or reading throws.
                _stmt.close()
            }
        }
    }

    /**
     * Returns every row for one system code and pkey, across all groups and questions, in the
     * order SQLite yields them, since the query has no ORDER BY. The list is empty when nothing
     * matches.
     */
    public override suspend fun getResponseAnswers(systemCode: String, productKey: String):
            List<ResponseAnswerEntity> {
        val _sql: String = "SELECT * FROM ResponseAnswer WHERE SystemCode = ? AND pkey = ?"
        return performSuspending(__db, true, false) { _connection ->
            val _stmt: SQLiteStatement = _connection.prepare(_sql)
            try {
                var _argIndex: Int = 1
                _stmt.bindText(_argIndex, systemCode)
                _argIndex = 2
                _stmt.bindText(_argIndex, productKey)
                val _columnIndexOfSystemCode: Int = getColumnIndexOrThrow(_stmt, "SystemCode")
                val _columnIndexOfProductKey: Int = getColumnIndexOrThrow(_stmt, "pkey")
                val _columnIndexOfGroupId: Int = getColumnIndexOrThrow(_stmt, "groupId")
                val _columnIndexOfQuestionId: Int = getColumnIndexOrThrow(_stmt, "questionId")
                val _columnIndexOfIsSuccess: Int = getColumnIndexOrThrow(_stmt, "isSuccess")
                val _columnIndexOfIsReview: Int = getColumnIndexOrThrow(_stmt, "isReview")
                val _result: MutableList<ResponseAnswerEntity> = mutableListOf()
                // Each step advances to the next row until it returns false, and one entity is
                // added per row.
                while (_stmt.step()) {
                    val _item: ResponseAnswerEntity
                    val _tmpSystemCode: String
                    _tmpSystemCode = _stmt.getText(_columnIndexOfSystemCode)
                    val _tmpProductKey: String
                    _tmpProductKey = _stmt.getText(_columnIndexOfProductKey)
                    val _tmpGroupId: String
                    _tmpGroupId = _stmt.getText(_columnIndexOfGroupId)
                    val _tmpQuestionId: String
                    _tmpQuestionId = _stmt.getText(_columnIndexOfQuestionId)
                    val _tmpIsSuccess: String?
                    if (_stmt.isNull(_columnIndexOfIsSuccess)) {
                        _tmpIsSuccess = null
                    } else {
                        _tmpIsSuccess = _stmt.getText(_columnIndexOfIsSuccess)
                    }
                    val _tmpIsReview: String?
                    if (_stmt.isNull(_columnIndexOfIsReview)) {
                        _tmpIsReview = null
                    } else {
                        _tmpIsReview = _stmt.getText(_columnIndexOfIsReview)
                    }
                    _item =
                        ResponseAnswerEntity(_tmpSystemCode,_tmpProductKey,_tmpGroupId,_tmpQuestionId,_tmpIsSuccess,_tmpIsReview)
                    _result.add(_item)
                }
                _result
            } finally {
                _stmt.close()
            }
        }
    }

    /**
     * Writes a single row from separate values; a null flag is stored as SQL NULL.
     */
    public override suspend fun insert(
        systemCode: String,
        productKey: String,
        groupId: String,
        questionId: String,
        isSuccess: String?,
        isReview: String?,
    ): Unit {
        // INSERT OR IGNORE leaves an existing conflicting row untouched, just as in insertAll.
        val _sql: String = "INSERT OR IGNORE INTO ResponseAnswer (SystemCode, pkey, groupId, questionId, isSuccess, isReview) VALUES (?, ?, ?, ?, ?, ?)"
        // The arguments false and true request a writable connection and a transaction around the
        // single insert.
        return performSuspending(__db, false, true) { _connection ->
            val _stmt: SQLiteStatement = _connection.prepare(_sql)
            try {
                var _argIndex: Int = 1
                _stmt.bindText(_argIndex, systemCode)
                _argIndex = 2
                _stmt.bindText(_argIndex, productKey)
                _argIndex = 3
                _stmt.bindText(_argIndex, groupId)
                _argIndex = 4
                _stmt.bindText(_argIndex, questionId)
                _argIndex = 5
                if (isSuccess == null) {
                    _stmt.bindNull(_argIndex)
                } else {
                    _stmt.bindText(_argIndex, isSuccess)
                }
                _argIndex = 6
                if (isReview == null) {
                    _stmt.bindNull(_argIndex)
                } else {
                    _stmt.bindText(_argIndex, isReview)
                }
                // One step executes the insert, and its Boolean result is not used.
                _stmt.step()
            } finally {
                _stmt.close()
            }
        }
    }

    /**
     * Sets isSuccess on every row for this system code and pkey, whatever the group or question;
     * passing null clears it to SQL NULL. When no row matches, nothing changes and no error is
     * raised.
     */
    public override suspend fun updateIsSuccess(
        systemCode: String,
        productKey: String,
        isSuccess: String?,
    ): Unit {
        val _sql: String = "UPDATE ResponseAnswer SET isSuccess = ? WHERE SystemCode = ? AND pkey = ?"
        return performSuspending(__db, false, true) { _connection ->
            val _stmt: SQLiteStatement = _connection.prepare(_sql)
            try {
                // Positions follow the SQL text: the new value is at 1, ahead of the WHERE values
                // at 2 and 3.
                var _argIndex: Int = 1
                if (isSuccess == null) {
                    _stmt.bindNull(_argIndex)
                } else {
                    _stmt.bindText(_argIndex, isSuccess)
                }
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
     * Narrows the update to one question by adding group id and question id to the WHERE clause.
     * Unlike the overload above, it takes a non-null value, so it cannot clear the flag.
     */
    public override suspend fun updateIsSuccess(
        systemCode: String,
        productKey: String,
        groupId: String,
        questionId: String,
        isSuccess: String,
    ): Unit {
        val _sql: String = "UPDATE ResponseAnswer SET isSuccess = ? WHERE SystemCode = ? AND pkey = ? AND groupId = ? AND questionId = ?"
        return performSuspending(__db, false, true) { _connection ->
            val _stmt: SQLiteStatement = _connection.prepare(_sql)
            try {
                var _argIndex: Int = 1
                _stmt.bindText(_argIndex, isSuccess)
                _argIndex = 2
                _stmt.bindText(_argIndex, systemCode)
                _argIndex = 3
                _stmt.bindText(_argIndex, productKey)
                _argIndex = 4
                _stmt.bindText(_argIndex, groupId)
                _argIndex = 5
                _stmt.bindText(_argIndex, questionId)
                _stmt.step()
            } finally {
                _stmt.close()
            }
        }
    }

    /**
     * Works like the narrow isSuccess update but writes isReview. A missing row is not created, so
     * the row must already exist from insert or insertAll.
     */
    public override suspend fun updateIsReview(
        systemCode: String,
        productKey: String,
        groupId: String,
        questionId: String,
        isReview: String,
    ): Unit {
        val _sql: String = "UPDATE ResponseAnswer SET isReview = ? WHERE SystemCode = ? AND pkey = ? AND groupId = ? AND questionId = ?"
        return performSuspending(__db, false, true) { _connection ->
            val _stmt: SQLiteStatement = _connection.prepare(_sql)
            try {
                var _argIndex: Int = 1
                _stmt.bindText(_argIndex, isReview)
                _argIndex = 2
                _stmt.bindText(_argIndex, systemCode)
                _argIndex = 3
                _stmt.bindText(_argIndex, productKey)
                _argIndex = 4
                _stmt.bindText(_argIndex, groupId)
                _argIndex = 5
                _stmt.bindText(_argIndex, questionId)
                _stmt.step()
            } finally {
                _stmt.close()
            }
        }
    }

    public companion object {
        /**
         * Returns an empty list, so this DAO declares no type converter classes; every column is
         * bound and read as plain text.
         */
        public fun getRequiredConverters(): List<KClass<*>> = emptyList()
    }
}
