/*
 * Writes and reads ImageLineNumber rows through Room, always scoped by AppID. A batch of entities
 * is inserted inside one transaction, so the batch is all-or-nothing. One AppID's rows are removed
 * through a reusable compiled DELETE. The two reads return one AppID's rows, optionally narrowed
 * to a UID list, sorted by rowid. Each method hands its work to CoroutinesRoom.execute, which
 * resumes the calling coroutine through $completion with Unit or the mapped list.
 */
package com.jalvovan.infra.database.userinfo.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.annotation.NonNull;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.jalvovan.infra.database.userinfo.entity.ImageLineNumberEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

@SuppressWarnings({"unchecked", "deprecation"})
public final class ImageLineNumberDao_Impl implements ImageLineNumberDao {
  // Every method opens its transaction or query on this database, and the adapter and shared
  // statement are bound to it.
  private final RoomDatabase db;

  // Compiled once and reused for each batch; it binds every entity in the column order AppID,
  // LineNumber, UID, Png.
  private final EntityInsertionAdapter<ImageLineNumberEntity> insertionAdapter;

  // Shared compiled DELETE; each call acquires it and releases it in a finally block so later
  // calls can reuse the same statement.
  private final SharedSQLiteStatement deleteStatement;

  public ImageLineNumberDao_Impl(@NonNull final RoomDatabase db) {
    this.db = db;
    this.insertionAdapter = new EntityInsertionAdapter<ImageLineNumberEntity>(db) {
      @Override
      @NonNull
      protected String createQuery() {
        // OR ABORT makes a row that breaks a table constraint throw instead of being skipped or
        // replacing the stored row.
        return "INSERT OR ABORT INTO `ImageLineNumber` (`AppID`,`LineNumber`,`UID`,`Png`) VALUES (?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final ImageLineNumberEntity entity) {
        statement.bindString(1, entity.getAppId());
        statement.bindString(2, entity.getLineNumber());
        statement.bindString(3, entity.getUid());
        // Png is the only column bound with a null check; AppID, LineNumber and UID are bound
        // straight as strings.
        if (entity.getPng() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getPng());
        }
      }
    };
    this.deleteStatement = new SharedSQLiteStatement(db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM ImageLineNumber WHERE AppID = ?";
        return _query;
      }
    };
  }

  @Override
  public Object insert(final List<ImageLineNumberEntity> entities,
      final Continuation<? super Unit> $completion) {
    // The true flag marks this as a write that Room runs in its transaction context; Unit is
    // delivered through $completion.
    return CoroutinesRoom.execute(db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        // One transaction spans the whole list: if any insert throws, setTransactionSuccessful is
        // skipped and endTransaction rolls back every row of the batch.
        db.beginTransaction();
        try {
          insertionAdapter.insert(entities);
          db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object delete(final String appId, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        // appId is bound before the transaction starts; the outer finally releases the statement
        // even when the delete throws.
        final SupportSQLiteStatement _stmt = deleteStatement.acquire();
        int _argIndex = 1;
        _stmt.bindString(_argIndex, appId);
        try {
          db.beginTransaction();
          try {
            _stmt.executeUpdateDelete();
            db.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            db.endTransaction();
          }
        } finally {
          deleteStatement.release(_stmt);
        }
      }
    }, $completion);
  }

  @Override
  public Object getImageLineNumbers(final String appId,
      final Continuation<? super List<ImageLineNumberEntity>> $completion) {
    // Sorting by rowid returns rows in the order their rowids were assigned, not in an unspecified
    // scan order.
    final String _sql = "SELECT * FROM ImageLineNumber WHERE AppID = ? ORDER BY rowid";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindString(_argIndex, appId);
    // The signal is handed to Room so that cancelling the coroutine can interrupt the running
    // query.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(db, false, _cancellationSignal, new Callable<List<ImageLineNumberEntity>>() {
      @Override
      @NonNull
      public List<ImageLineNumberEntity> call() throws Exception {
        // Cursor close and statement release sit in finally, so both happen whether the mapping
        // succeeds or throws.
        final Cursor _cursor = DBUtil.query(db, _statement, false, null);
        try {
          // Columns are looked up by name because of SELECT *, so their table order does not
          // matter; a missing column throws here.
          final int _cursorIndexOfAppId = CursorUtil.getColumnIndexOrThrow(_cursor, "AppID");
          final int _cursorIndexOfLineNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "LineNumber");
          final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "UID");
          final int _cursorIndexOfPng = CursorUtil.getColumnIndexOrThrow(_cursor, "Png");
          // The list is sized from the row count; an AppID with no rows yields an empty list, not
          // null.
          final List<ImageLineNumberEntity> _result = new ArrayList<ImageLineNumberEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final String _tmpAppId;
            _tmpAppId = _cursor.getString(_cursorIndexOfAppId);
            final String _tmpLineNumber;
            _tmpLineNumber = _cursor.getString(_cursorIndexOfLineNumber);
            final String _tmpUid;
            _tmpUid = _cursor.getString(_cursorIndexOfUid);
            final String _tmpPng;
            if (_cursor.isNull(_cursorIndexOfPng)) {
              _tmpPng = null;
            } else {
              _tmpPng = _cursor.getString(_cursorIndexOfPng);
            }
            _result.add(new ImageLineNumberEntity(_tmpAppId,_tmpLineNumber,_tmpUid,_tmpPng));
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
  public Object getImageLineNumbers(final String appId, final List<String> uids,
      final Continuation<? super List<ImageLineNumberEntity>> $completion) {
    // The IN list is built at run time because its length follows uids. For uids [a, b] the SQL
    // ends in UID IN (?,?) ORDER BY rowid, _argCount is 3, appId binds at 1, a at 2 and b at 3.
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT * FROM ImageLineNumber WHERE AppID = ");
    _stringBuilder.append("?");
    _stringBuilder.append(" AND UID IN (");
    final int _inputSize = uids.size();
    // An empty uids list gives UID IN (), which SQLite accepts and which matches no row, so the
    // result is an empty list.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(") ORDER BY rowid");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 1 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    _statement.bindString(_argIndex, appId);
    // UIDs start at index 2 because index 1 holds appId; each one takes the next index in list
    // order.
    _argIndex = 2;
    for (String _item : uids) {
      _statement.bindString(_argIndex, _item);
      _argIndex++;
    }
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(db, false, _cancellationSignal, new Callable<List<ImageLineNumberEntity>>() {
      @Override
      @NonNull
      public List<ImageLineNumberEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(db, _statement, false, null);
        try {
          final int _cursorIndexOfAppId = CursorUtil.getColumnIndexOrThrow(_cursor, "AppID");
          final int _cursorIndexOfLineNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "LineNumber");
          final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "UID");
          final int _cursorIndexOfPng = CursorUtil.getColumnIndexOrThrow(_cursor, "Png");
          final List<ImageLineNumberEntity> _result = new ArrayList<ImageLineNumberEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final String _tmpAppId;
            _tmpAppId = _cursor.getString(_cursorIndexOfAppId);
            final String _tmpLineNumber;
            _tmpLineNumber = _cursor.getString(_cursorIndexOfLineNumber);
            final String _tmpUid;
            _tmpUid = _cursor.getString(_cursorIndexOfUid);
            final String _tmpPng;
            if (_cursor.isNull(_cursorIndexOfPng)) {
              _tmpPng = null;
            } else {
              _tmpPng = _cursor.getString(_cursorIndexOfPng);
            }
            _result.add(new ImageLineNumberEntity(_tmpAppId,_tmpLineNumber,_tmpUid,_tmpPng));
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  // Returns an empty list: every column maps to String, so no type converters are required.
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
