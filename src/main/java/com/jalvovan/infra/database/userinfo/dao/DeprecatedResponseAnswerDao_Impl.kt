/*
 * Implements the ResponseAnswer query by running one prepared SELECT on a read-only connection and
 * mapping each row to an entity, in rowid order. Column positions are resolved once before the row
 * loop, so the loop only indexes by number. The statement is closed in a finally block whether
 * mapping finishes or throws.
 */
package com.jalvovan.infra.database.userinfo.dao

import androidx.room.RoomDatabase
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement

import com.jalvovan.infra.database.userinfo.entity.DeprecatedResponseAnswerEntity

import kotlin.reflect.KClass

@Suppress("ktlint:standard:backing-property-naming", "UNCHECKED_CAST")
public class DeprecatedResponseAnswerDao_Impl(
    private val __db: RoomDatabase,
) : DeprecatedResponseAnswerDao {
    override suspend fun getAll(): List<DeprecatedResponseAnswerEntity> {
        val _sql: String = "SELECT * FROM ResponseAnswer ORDER BY rowid"
        // The flags ask for a read-only connection (true) with no transaction (false); the block's
        // return value becomes the suspend result.
        return performSuspending(__db, true, false) { _connection ->
            val _stmt: SQLiteStatement = _connection.prepare(_sql)
            try {
                // Looking up every column before stepping fails fast if the table lacks one,
                // instead of failing partway through the rows.
                val _columnIndexOfPkey: Int = getColumnIndexOrThrow(_stmt, "pkey")
                val _columnIndexOfGroupId: Int = getColumnIndexOrThrow(_stmt, "groupId")
                val _columnIndexOfQuestionId: Int = getColumnIndexOrThrow(_stmt, "questionId")
                val _columnIndexOfIsSuccess: Int = getColumnIndexOrThrow(_stmt, "isSuccess")
                val _columnIndexOfIsReview: Int = getColumnIndexOrThrow(_stmt, "isReview")
                val _result: MutableList<DeprecatedResponseAnswerEntity> = mutableListOf()
                // step() returns true for each available row and false once they run out, so an
                // empty table returns an empty list.
                while (_stmt.step()) {
                    val _item: DeprecatedResponseAnswerEntity
                    val _tmpPkey: String
                    // pkey, groupId and questionId are read with no null check, matching the
                    // entity's non-null parameters; the pkey column feeds productKey.
                    _tmpPkey = _stmt.getText(_columnIndexOfPkey)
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
                        DeprecatedResponseAnswerEntity(
                            productKey = _tmpPkey,
                            groupId = _tmpGroupId,
                            questionId = _tmpQuestionId,
                            isSuccess = _tmpIsSuccess,
                            isReview = _tmpIsReview,
                        )
                    _result.add(_item)
                }
                _result
            } finally {
                // Closing here releases the prepared statement even when a column lookup or row
                // read throws.
                _stmt.close()
            }
        }
    }

    public companion object {
        /**
         * No type converters are needed because every column is read as plain text.
         */
        public fun getRequiredConverters(): List<KClass<*>> =
            emptyList()
    }
}
