/*
 * Reads and writes rows of the ResponseFilter table, where each row is found by its pkey and holds
 * seven further text columns. The read builds a one-shot query, maps at most one matching row into
 * a ResponseFilterEntity and returns null when nothing matches. Each write uses its own reusable
 * statement, built once in the constructor. A write acquires its statement, binds the arguments,
 * runs the statement inside a database transaction and then releases it. Every update targets an
 * existing row by key, so a row must be inserted before the update methods can change anything.
 */
package com.jalvovan.infra.database.userinfo.dao;

import android.database.Cursor;
import android.os.CancellationSignal;
import androidx.annotation.NonNull;
import androidx.room.CoroutinesRoom;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.jalvovan.infra.database.userinfo.entity.ResponseFilterEntity;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * The answer filter of a question book, one row per product key.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class ResponseFilterDao_Impl implements ResponseFilterDao {
  // The single database handle behind every query, statement and transaction in this class; each
  // SharedSQLiteStatement below is bound to it at construction.
  private final RoomDatabase __db;

  // Lists the columns explicitly, so the eight placeholders are bound by position in exactly this
  // order: key first, then the seven text columns.
  private final SharedSQLiteStatement __preparedStmtOfInsert;

  // Each update statement rewrites one column of one row; its value placeholder comes before the
  // key placeholder, so value is bound at index 1 and key at index 2.
  private final SharedSQLiteStatement __preparedStmtOfUpdateIncomplete;

  private final SharedSQLiteStatement __preparedStmtOfUpdateCorrect;

  private final SharedSQLiteStatement __preparedStmtOfUpdateIncorrect;

  private final SharedSQLiteStatement __preparedStmtOfUpdateReview;

  private final SharedSQLiteStatement __preparedStmtOfUpdateExamination;

  private final SharedSQLiteStatement __preparedStmtOfUpdatePredict;

  private final SharedSQLiteStatement __preparedStmtOfUpdateQuestionIds;

  // Only creates the statement holders; createQuery supplies the SQL text that each holder
  // compiles and then reuses across calls.
  public ResponseFilterDao_Impl(final RoomDatabase __db) {
    this.__db = __db;
    this.__preparedStmtOfInsert = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "INSERT INTO ResponseFilter (pkey, incomplete, correct, incorrect, review, examination, predict, questionIds) VALUES (?, ?, ?, ?, ?, ?, ?, ?)";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateIncomplete = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "UPDATE ResponseFilter SET incomplete = ? WHERE pkey = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateCorrect = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "UPDATE ResponseFilter SET correct = ? WHERE pkey = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateIncorrect = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "UPDATE ResponseFilter SET incorrect = ? WHERE pkey = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateReview = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "UPDATE ResponseFilter SET review = ? WHERE pkey = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateExamination = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "UPDATE ResponseFilter SET examination = ? WHERE pkey = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdatePredict = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "UPDATE ResponseFilter SET predict = ? WHERE pkey = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateQuestionIds = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "UPDATE ResponseFilter SET questionIds = ? WHERE pkey = ?";
        return _query;
      }
    };
  }

  // Suspending read of the row for one key, run through CoroutinesRoom without a transaction (the
  // false flag); completes with the entity, or with null when no row matches.
  @Override
  public Object getResponseFilter(final String productKey, final Continuation<? super ResponseFilterEntity> $completion) {
    final String _sql = "SELECT * FROM ResponseFilter WHERE pkey = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null key binds SQL NULL, and "pkey = NULL" never evaluates true in SQL, so a null key
    // always produces an empty cursor and a null result.
    if (productKey == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, productKey);
    }
    // Lets CoroutinesRoom cancel the running query if the calling coroutine is cancelled.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<ResponseFilterEntity>() {
      @Override
      public ResponseFilterEntity call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions are resolved once, by name, before any row is read; if the table
          // lacks one of these columns the call throws instead of returning partial data.
          final int _cursorIndexOfPkey = CursorUtil.getColumnIndexOrThrow(_cursor, "pkey");
          final int _cursorIndexOfIncomplete = CursorUtil.getColumnIndexOrThrow(_cursor, "incomplete");
          final int _cursorIndexOfCorrect = CursorUtil.getColumnIndexOrThrow(_cursor, "correct");
          final int _cursorIndexOfIncorrect = CursorUtil.getColumnIndexOrThrow(_cursor, "incorrect");
          final int _cursorIndexOfReview = CursorUtil.getColumnIndexOrThrow(_cursor, "review");
          final int _cursorIndexOfExamination = CursorUtil.getColumnIndexOrThrow(_cursor, "examination");
          final int _cursorIndexOfPredict = CursorUtil.getColumnIndexOrThrow(_cursor, "predict");
          final int _cursorIndexOfQuestionIds = CursorUtil.getColumnIndexOrThrow(_cursor, "questionIds");
          final ResponseFilterEntity _result;
          // Only the first row is mapped; an empty cursor leads to null, and any further rows with
          // the same key would be ignored.
          if (_cursor.moveToFirst()) {
            final String _tmpPkey;
            // Each column is checked with isNull first, so a stored SQL NULL becomes a Java null
            // field on the entity.
            if (_cursor.isNull(_cursorIndexOfPkey)) {
              _tmpPkey = null;
            } else {
              _tmpPkey = _cursor.getString(_cursorIndexOfPkey);
            }
            final String _tmpIncomplete;
            if (_cursor.isNull(_cursorIndexOfIncomplete)) {
              _tmpIncomplete = null;
            } else {
              _tmpIncomplete = _cursor.getString(_cursorIndexOfIncomplete);
            }
            final String _tmpCorrect;
            if (_cursor.isNull(_cursorIndexOfCorrect)) {
              _tmpCorrect = null;
            } else {
              _tmpCorrect = _cursor.getString(_cursorIndexOfCorrect);
            }
            final String _tmpIncorrect;
            if (_cursor.isNull(_cursorIndexOfIncorrect)) {
              _tmpIncorrect = null;
            } else {
              _tmpIncorrect = _cursor.getString(_cursorIndexOfIncorrect);
            }
            final String _tmpReview;
            if (_cursor.isNull(_cursorIndexOfReview)) {
              _tmpReview = null;
            } else {
              _tmpReview = _cursor.getString(_cursorIndexOfReview);
            }
            final String _tmpExamination;
            if (_cursor.isNull(_cursorIndexOfExamination)) {
              _tmpExamination = null;
            } else {
              _tmpExamination = _cursor.getString(_cursorIndexOfExamination);
            }
            final String _tmpPredict;
            if (_cursor.isNull(_cursorIndexOfPredict)) {
              _tmpPredict = null;
            } else {
              _tmpPredict = _cursor.getString(_cursorIndexOfPredict);
            }
            final String _tmpQuestionIds;
            if (_cursor.isNull(_cursorIndexOfQuestionIds)) {
              _tmpQuestionIds = null;
            } else {
              _tmpQuestionIds = _cursor.getString(_cursorIndexOfQuestionIds);
            }
            // Arguments are passed in the same order as the column list: key, incomplete, correct,
            // incorrect, review, examination, predict, questionIds.
            _result = new ResponseFilterEntity(_tmpPkey,_tmpIncomplete,_tmpCorrect,_tmpIncorrect,_tmpReview,_tmpExamination,_tmpPredict,_tmpQuestionIds);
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

  // Suspending insert of a full row; the true flag makes CoroutinesRoom run the block as a
  // transactional write, and null arguments are stored as SQL NULL.
  @Override
  public Object insert(final String productKey, final String incomplete, final String correct, final String incorrect, final String review, final String examination, final String predict, final String questionIds, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        // Borrows the shared compiled statement; it must be handed back with release in the outer
        // finally below so later calls can reuse it.
        final SupportSQLiteStatement _stmt = __preparedStmtOfInsert.acquire();
        // Indexes 1 to 8 follow the column order of the INSERT text; swapping two of them would
        // silently store values in the wrong columns.
        int _argIndex = 1;
        if (productKey == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, productKey);
        }
        _argIndex = 2;
        if (incomplete == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, incomplete);
        }
        _argIndex = 3;
        if (correct == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, correct);
        }
        _argIndex = 4;
        if (incorrect == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, incorrect);
        }
        _argIndex = 5;
        if (review == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, review);
        }
        _argIndex = 6;
        if (examination == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, examination);
        }
        _argIndex = 7;
        if (predict == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, predict);
        }
        _argIndex = 8;
        if (questionIds == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, questionIds);
        }
        // The outer finally releases the statement only after the transaction has ended, whether
        // the insert succeeded or threw.
        try {
          __db.beginTransaction();
          try {
            _stmt.executeInsert();
            // Reached only if executeInsert did not throw; without this mark endTransaction rolls
            // the insert back.
            __db.setTransactionSuccessful();
            // Returning inside the try still runs both finally blocks, so the transaction is
            // closed and the statement released before the coroutine resumes.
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

  // Sets the incomplete column for one key; a null value clears the column to NULL.
  @Override
  public Object updateIncomplete(final String productKey, final String incomplete, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateIncomplete.acquire();
        // Bind order is value then key, matching "SET incomplete = ? WHERE pkey = ?"; reversing it
        // would look up a row by the value and write the key into the column.
        int _argIndex = 1;
        if (incomplete == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, incomplete);
        }
        _argIndex = 2;
        if (productKey == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, productKey);
        }
        try {
          __db.beginTransaction();
          try {
            // The affected-row count is discarded, so a key with no row completes normally and
            // changes nothing.
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            __db.endTransaction();
          }
        } finally {
          __preparedStmtOfUpdateIncomplete.release(_stmt);
        }
      }
    }, $completion);
  }

  // Same flow as updateIncomplete but targets the correct column: for example, key "k1" with value
  // "x" binds "x" at index 1 and "k1" at index 2.
  @Override
  public Object updateCorrect(final String productKey, final String correct, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateCorrect.acquire();
        int _argIndex = 1;
        if (correct == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, correct);
        }
        _argIndex = 2;
        if (productKey == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, productKey);
        }
        // The transaction wraps a single statement, so a failed update leaves the column as it
        // was.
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
          __preparedStmtOfUpdateCorrect.release(_stmt);
        }
      }
    }, $completion);
  }

  // Writes the incorrect column for the row whose pkey matches; other columns of that row stay as
  // they are.
  @Override
  public Object updateIncorrect(final String productKey, final String incorrect, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateIncorrect.acquire();
        int _argIndex = 1;
        if (incorrect == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, incorrect);
        }
        _argIndex = 2;
        if (productKey == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, productKey);
        }
        try {
          __db.beginTransaction();
          try {
            // Like the other updates, a failure here throws out of call() after endTransaction and
            // release have run.
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            __db.endTransaction();
          }
        } finally {
          __preparedStmtOfUpdateIncorrect.release(_stmt);
        }
      }
    }, $completion);
  }

  // Writes the review column for one key; one call changes one column, so updating several columns
  // takes several calls, each in its own transaction.
  @Override
  public Object updateReview(final String productKey, final String review, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateReview.acquire();
        int _argIndex = 1;
        if (review == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, review);
        }
        _argIndex = 2;
        if (productKey == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, productKey);
        }
        // Begins the transaction only after both values are bound; binding touches only the
        // statement, not the database.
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
          __preparedStmtOfUpdateReview.release(_stmt);
        }
      }
    }, $completion);
  }

  // Writes the examination column for one key, binding the value at index 1 and the key at index
  // 2.
  @Override
  public Object updateExamination(final String productKey, final String examination, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateExamination.acquire();
        int _argIndex = 1;
        if (examination == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, examination);
        }
        _argIndex = 2;
        if (productKey == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, productKey);
        }
        // setTransactionSuccessful is skipped when executeUpdateDelete throws, so endTransaction
        // then rolls the change back.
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
          __preparedStmtOfUpdateExamination.release(_stmt);
        }
      }
    }, $completion);
  }

  // Writes the predict column for one key; passing null stores NULL, which getResponseFilter reads
  // back as a null field.
  @Override
  public Object updatePredict(final String productKey, final String predict, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdatePredict.acquire();
        int _argIndex = 1;
        if (predict == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, predict);
        }
        _argIndex = 2;
        if (productKey == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, productKey);
        }
        // Each call opens and closes its own transaction around a single update statement.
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
          __preparedStmtOfUpdatePredict.release(_stmt);
        }
      }
    }, $completion);
  }

  // Replaces the whole questionIds text for one key; the stored string is not read or merged here,
  // so any change to the list is computed before this call.
  @Override
  public Object updateQuestionIds(final String productKey, final String questionIds, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateQuestionIds.acquire();
        int _argIndex = 1;
        if (questionIds == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, questionIds);
        }
        _argIndex = 2;
        if (productKey == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, productKey);
        }
        // The statement holder is released in the outer finally even if beginTransaction itself
        // throws.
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
          __preparedStmtOfUpdateQuestionIds.release(_stmt);
        }
      }
    }, $completion);
  }

  // Returns an empty list because every column here is bound and read as a plain String, so no
  // type converters take part.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
