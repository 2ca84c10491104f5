/*
 * Stores and reads per-question answer records in the ResponseAnswer table. Each record is keyed
 * by pkey, groupId and questionId and holds nullable isSuccess and isReview strings. Writes
 * (insert and the three update methods) reuse statements set up in the constructor. Each write
 * acquires a statement, binds arguments in placeholder order, runs it inside its own transaction,
 * and releases it. Reads build a pooled query per call and map the rows into ResponseAnswerEntity.
 * Every method goes through CoroutinesRoom.execute, which suspends the caller until the Callable
 * returns or throws.
 */
package com.jalvovan.infra.database.userinfo.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.jalvovan.infra.database.userinfo.entity.ResponseAnswerEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

@SuppressWarnings({"unchecked", "deprecation"})
public final class ResponseAnswerDao_Impl implements ResponseAnswerDao {
  // Database shared by every statement and query in this class.
  private final RoomDatabase __db;

  // Shared insert statement, compiled on first use and then reused. acquire returns the cached
  // statement when it is free and a fresh one otherwise, so each call must release what it
  // acquired.
  private final SharedSQLiteStatement __preparedStmtOfInsert;

  // Sets isSuccess for every row of a pkey, whatever its group and question.
  private final SharedSQLiteStatement __preparedStmtOfUpdateIsSuccess;

  // Statement for the isSuccess overload that also matches groupId and questionId.
  private final SharedSQLiteStatement __preparedStmtOfUpdateIsSuccess_1;

  // Sets isReview only on rows matching all three key parts.
  private final SharedSQLiteStatement __preparedStmtOfUpdateIsReview;

  // Only the statement holders are built here; no SQL is compiled until a method first acquires a
  // statement.
  public ResponseAnswerDao_Impl(final RoomDatabase __db) {
    this.__db = __db;
    this.__preparedStmtOfInsert = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Placeholders bind in column order (pkey, groupId, questionId, isSuccess, isReview),
        // matching indexes 1 to 5 in insert.
        final String _query = "INSERT INTO ResponseAnswer (pkey, groupId, questionId, isSuccess, isReview) VALUES (?, ?, ?, ?, ?)";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateIsSuccess = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE ResponseAnswer SET isSuccess = ? WHERE pkey = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateIsSuccess_1 = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE ResponseAnswer SET isSuccess = ? WHERE pkey = ? AND groupId = ? AND questionId = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateIsReview = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE ResponseAnswer SET isReview = ? WHERE pkey = ? AND groupId = ? AND questionId = ?";
        return _query;
      }
    };
  }

  @Override
  public Object insert(final String productKey, final String groupId, final String questionId,
      final String isSuccess, final String isReview, final Continuation<? super Unit> $completion) {
    // true marks this call as a write, so it takes the library's transaction path instead of the
    // plain read path.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfInsert.acquire();
        int _argIndex = 1;
        // The three key values are bound without null checks. Only isSuccess and isReview may be
        // null, and a null binds SQL NULL.
        _stmt.bindString(_argIndex, productKey);
        _argIndex = 2;
        _stmt.bindString(_argIndex, groupId);
        _argIndex = 3;
        _stmt.bindString(_argIndex, questionId);
        _argIndex = 4;
        if (isSuccess == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, isSuccess);
        }
        _argIndex = 5;
        if (isReview == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, isReview);
        }
        // Binding happens before the transaction starts. The outer finally releases the statement
        // whether or not the insert throws.
        try {
          __db.beginTransaction();
          try {
            // If executeInsert throws, setTransactionSuccessful is skipped and endTransaction
            // rolls the insert back. Because the SQL has no conflict clause, a constraint
            // violation surfaces here as an exception.
            _stmt.executeInsert();
            __db.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            __db.endTransaction();
          }
        } finally {
          __preparedStmtOfInsert.release(_stmt);
        }
      }
    }, $completion);
  }

  @Override
  public Object updateIsSuccess(final String productKey, final String isSuccess,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateIsSuccess.acquire();
        // isSuccess is bound at index 1 because its placeholder sits in SET, before the WHERE
        // placeholder. A null value clears the column to SQL NULL.
        int _argIndex = 1;
        if (isSuccess == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, isSuccess);
        }
        _argIndex = 2;
        _stmt.bindString(_argIndex, productKey);
        try {
          __db.beginTransaction();
          try {
            // Affects every row with this pkey. Matching zero rows is not an error, since the
            // returned count is ignored.
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            __db.endTransaction();
          }
        } finally {
          __preparedStmtOfUpdateIsSuccess.release(_stmt);
        }
      }
    }, $completion);
  }

  // Unlike the overload above, this one narrows the update to a single question within a group.
  @Override
  public Object updateIsSuccess(final String productKey, final String groupId,
      final String questionId, final String isSuccess, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateIsSuccess_1.acquire();
        int _argIndex = 1;
        // All four values are bound with bindString and no null check, unlike the pkey-only
        // overload, which maps a null isSuccess to SQL NULL.
        _stmt.bindString(_argIndex, isSuccess);
        _argIndex = 2;
        _stmt.bindString(_argIndex, productKey);
        _argIndex = 3;
        _stmt.bindString(_argIndex, groupId);
        _argIndex = 4;
        _stmt.bindString(_argIndex, questionId);
        try {
          __db.beginTransaction();
          try {
            // Only rows matching all three key parts change. If none match, nothing is updated and
            // no row is inserted.
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            __db.endTransaction();
          }
        } finally {
          __preparedStmtOfUpdateIsSuccess_1.release(_stmt);
        }
      }
    }, $completion);
  }

  @Override
  public Object updateIsReview(final String productKey, final String groupId,
      final String questionId, final String isReview, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateIsReview.acquire();
        int _argIndex = 1;
        // Index order follows the SQL: the new isReview value first, then pkey, groupId and
        // questionId.
        _stmt.bindString(_argIndex, isReview);
        _argIndex = 2;
        _stmt.bindString(_argIndex, productKey);
        _argIndex = 3;
        _stmt.bindString(_argIndex, groupId);
        _argIndex = 4;
        _stmt.bindString(_argIndex, questionId);
        try {
          __db.beginTransaction();
          try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            __db.endTransaction();
          }
        } finally {
          __preparedStmtOfUpdateIsReview.release(_stmt);
        }
      }
    }, $completion);
  }

  @Override
  public Object getResponseAnswer(final String productKey, final String groupId,
      final String questionId, final Continuation<? super ResponseAnswerEntity> $completion) {
    // The query has no ORDER BY, so if several rows share the key triple, which one comes back is
    // not fixed.
    final String _sql = "SELECT * FROM ResponseAnswer WHERE pkey = ? AND groupId = ? AND questionId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    _statement.bindString(_argIndex, productKey);
    _argIndex = 2;
    _statement.bindString(_argIndex, groupId);
    _argIndex = 3;
    _statement.bindString(_argIndex, questionId);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // false makes this a plain read with no wrapping transaction. The cancellation signal ties the
    // query to the awaiting coroutine.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<ResponseAnswerEntity>() {
      @Override
      public ResponseAnswerEntity call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfPkey = CursorUtil.getColumnIndexOrThrow(_cursor, "pkey");
          final int _cursorIndexOfGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "groupId");
          final int _cursorIndexOfQuestionId = CursorUtil.getColumnIndexOrThrow(_cursor, "questionId");
          final int _cursorIndexOfIsSuccess = CursorUtil.getColumnIndexOrThrow(_cursor, "isSuccess");
          final int _cursorIndexOfIsReview = CursorUtil.getColumnIndexOrThrow(_cursor, "isReview");
          final ResponseAnswerEntity _result;
          // Only the first row is mapped. When nothing matches, the result is null rather than an
          // exception.
          if(_cursor.moveToFirst()) {
            final String _tmpPkey;
            _tmpPkey = _cursor.getString(_cursorIndexOfPkey);
            final String _tmpGroupId;
            _tmpGroupId = _cursor.getString(_cursorIndexOfGroupId);
            final String _tmpQuestionId;
            _tmpQuestionId = _cursor.getString(_cursorIndexOfQuestionId);
            final String _tmpIsSuccess;
            if (_cursor.isNull(_cursorIndexOfIsSuccess)) {
              _tmpIsSuccess = null;
            } else {
              _tmpIsSuccess = _cursor.getString(_cursorIndexOfIsSuccess);
            }
            final String _tmpIsReview;
            if (_cursor.isNull(_cursorIndexOfIsReview)) {
              _tmpIsReview = null;
            } else {
              _tmpIsReview = _cursor.getString(_cursorIndexOfIsReview);
            }
            _result = new ResponseAnswerEntity(_tmpPkey,_tmpGroupId,_tmpQuestionId,_tmpIsSuccess,_tmpIsReview);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  @Override
  public Object getResponseAnswers(final String productKey,
      final Continuation<? super List<ResponseAnswerEntity>> $completion) {
    // Returns every answer under one product key across all groups and questions, in no set order.
    // The result is an empty list when none exist.
    final String _sql = "SELECT * FROM ResponseAnswer WHERE pkey = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindString(_argIndex, productKey);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<ResponseAnswerEntity>>() {
      @Override
      public List<ResponseAnswerEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfPkey = CursorUtil.getColumnIndexOrThrow(_cursor, "pkey");
          final int _cursorIndexOfGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "groupId");
          final int _cursorIndexOfQuestionId = CursorUtil.getColumnIndexOrThrow(_cursor, "questionId");
          final int _cursorIndexOfIsSuccess = CursorUtil.getColumnIndexOrThrow(_cursor, "isSuccess");
          final int _cursorIndexOfIsReview = CursorUtil.getColumnIndexOrThrow(_cursor, "isReview");
          // The list is pre-sized from the cursor's row count, so it does not regrow while rows
          // are added.
          final List<ResponseAnswerEntity> _result = new ArrayList<ResponseAnswerEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final ResponseAnswerEntity _item;
            final String _tmpPkey;
            _tmpPkey = _cursor.getString(_cursorIndexOfPkey);
            final String _tmpGroupId;
            _tmpGroupId = _cursor.getString(_cursorIndexOfGroupId);
            final String _tmpQuestionId;
            _tmpQuestionId = _cursor.getString(_cursorIndexOfQuestionId);
            final String _tmpIsSuccess;
            if (_cursor.isNull(_cursorIndexOfIsSuccess)) {
              _tmpIsSuccess = null;
            } else {
              _tmpIsSuccess = _cursor.getString(_cursorIndexOfIsSuccess);
            }
            final String _tmpIsReview;
            if (_cursor.isNull(_cursorIndexOfIsReview)) {
              _tmpIsReview = null;
            } else {
              _tmpIsReview = _cursor.getString(_cursorIndexOfIsReview);
            }
            _item = new ResponseAnswerEntity(_tmpPkey,_tmpGroupId,_tmpQuestionId,_tmpIsSuccess,_tmpIsReview);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Closes the cursor and returns the pooled query even when mapping throws.
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  // Empty, because every column here is a plain string.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
