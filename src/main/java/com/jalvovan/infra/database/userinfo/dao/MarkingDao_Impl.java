/*
 * Keeps text markings in the Marking table, each identified by AppID, UID and SpanID. Upserts
 * store Text and Color and let SQLite stamp Date with the current time. Deletes can clear the
 * whole table, one AppID, or a single span. The read returns one AppID and UID's markings, newest
 * first. Each write borrows its own compiled shared statement inside a transaction, and every
 * method returns through CoroutinesRoom.execute and the caller's Continuation.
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

import com.jalvovan.infra.database.userinfo.entity.MarkingEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

@SuppressWarnings({"unchecked", "deprecation"})
public final class MarkingDao_Impl implements MarkingDao {
  private final RoomDatabase db;

  // Date is not a parameter of this statement; SQLite fills it when the row is written.
  private final SharedSQLiteStatement upsertMarkingStatement;

  // Has no WHERE clause, so it clears the markings of every AppID at once.
  private final SharedSQLiteStatement deleteAllStatement;

  private final SharedSQLiteStatement deleteMarkingsStatement;

  // Matches on all three keys, so it removes a single span's marking and leaves the others of that
  // UID in place.
  private final SharedSQLiteStatement deleteMarkingStatement;

  public MarkingDao_Impl(@NonNull final RoomDatabase db) {
    this.db = db;
    this.upsertMarkingStatement = new SharedSQLiteStatement(db) {
      @Override
      @NonNull
      public String createQuery() {
        // OR REPLACE deletes any row that conflicts on a unique key before inserting, so upserting
        // the same span again refreshes Text, Color and Date; datetime('now') stores UTC time as
        // YYYY-MM-DD HH:MM:SS.
        final String _query = "INSERT OR REPLACE INTO Marking(AppID, UID, SpanID, Text, Color, Date) VALUES(?, ?, ?, ?, ?, datetime('now'))";
        return _query;
      }
    };
    this.deleteAllStatement = new SharedSQLiteStatement(db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM Marking";
        return _query;
      }
    };
    this.deleteMarkingsStatement = new SharedSQLiteStatement(db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM Marking WHERE AppID = ?";
        return _query;
      }
    };
    this.deleteMarkingStatement = new SharedSQLiteStatement(db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM Marking WHERE AppID = ? AND UID = ? AND SpanID = ?";
        return _query;
      }
    };
  }

  @Override
  public Object upsertMarking(final String appId, final String uid, final String spanId,
      final String text, final String color, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        // The five parameters bind in the column-list order, AppID, UID, SpanID, Text, Color; the
        // sixth column, Date, comes from the SQL itself.
        final SupportSQLiteStatement _stmt = upsertMarkingStatement.acquire();
        int _argIndex = 1;
        _stmt.bindString(_argIndex, appId);
        _argIndex = 2;
        _stmt.bindString(_argIndex, uid);
        _argIndex = 3;
        _stmt.bindString(_argIndex, spanId);
        _argIndex = 4;
        _stmt.bindString(_argIndex, text);
        _argIndex = 5;
        _stmt.bindString(_argIndex, color);
        try {
          db.beginTransaction();
          try {
            // executeInsert returns the new rowid, which is discarded; callers only learn that the
            // write completed.
            _stmt.executeInsert();
            db.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            db.endTransaction();
          }
        } finally {
          upsertMarkingStatement.release(_stmt);
        }
      }
    }, $completion);
  }

  @Override
  public Object deleteAll(final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        // The statement takes no parameters, so it is executed as soon as it is acquired.
        final SupportSQLiteStatement _stmt = deleteAllStatement.acquire();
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
          deleteAllStatement.release(_stmt);
        }
      }
    }, $completion);
  }

  @Override
  public Object deleteMarkings(final String appId, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        // Deletes every marking of the given AppID; an AppID with no rows deletes nothing and
        // still completes normally.
        final SupportSQLiteStatement _stmt = deleteMarkingsStatement.acquire();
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
          deleteMarkingsStatement.release(_stmt);
        }
      }
    }, $completion);
  }

  @Override
  public Object deleteMarking(final String appId, final String uid, final String spanId,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        // A key triple that matches no row deletes nothing and completes without error.
        final SupportSQLiteStatement _stmt = deleteMarkingStatement.acquire();
        int _argIndex = 1;
        _stmt.bindString(_argIndex, appId);
        _argIndex = 2;
        _stmt.bindString(_argIndex, uid);
        _argIndex = 3;
        _stmt.bindString(_argIndex, spanId);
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
          deleteMarkingStatement.release(_stmt);
        }
      }
    }, $completion);
  }

  @Override
  public Object getMarkings(final String appId, final String uid,
      final Continuation<? super List<MarkingEntity>> $completion) {
    // datetime(Date) turns the stored text into a comparable time, so the newest marking comes
    // first; a Date that is null or not a valid time yields NULL, which SQLite sorts last in DESC
    // order.
    final String _sql = "SELECT * FROM Marking WHERE AppID = ? AND UID = ? ORDER BY datetime(Date) DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindString(_argIndex, appId);
    _argIndex = 2;
    _statement.bindString(_argIndex, uid);
    // The signal lets cancelling the coroutine interrupt the query while it is still running.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(db, false, _cancellationSignal, new Callable<List<MarkingEntity>>() {
      @Override
      @NonNull
      public List<MarkingEntity> call() throws Exception {
        // The cursor and pooled query are freed in finally, whether mapping succeeds or throws.
        final Cursor _cursor = DBUtil.query(db, _statement, false, null);
        try {
          final int _cursorIndexOfAppId = CursorUtil.getColumnIndexOrThrow(_cursor, "AppID");
          final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "UID");
          final int _cursorIndexOfSpanId = CursorUtil.getColumnIndexOrThrow(_cursor, "SpanID");
          final int _cursorIndexOfText = CursorUtil.getColumnIndexOrThrow(_cursor, "Text");
          final int _cursorIndexOfColor = CursorUtil.getColumnIndexOrThrow(_cursor, "Color");
          final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "Date");
          final List<MarkingEntity> _result = new ArrayList<MarkingEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final String _tmpAppId;
            _tmpAppId = _cursor.getString(_cursorIndexOfAppId);
            final String _tmpUid;
            _tmpUid = _cursor.getString(_cursorIndexOfUid);
            final String _tmpSpanId;
            _tmpSpanId = _cursor.getString(_cursorIndexOfSpanId);
            final String _tmpText;
            // Text, Color and Date are read null-safely and may come back null; AppID, UID and
            // SpanID are read directly.
            if (_cursor.isNull(_cursorIndexOfText)) {
              _tmpText = null;
            } else {
              _tmpText = _cursor.getString(_cursorIndexOfText);
            }
            final String _tmpColor;
            if (_cursor.isNull(_cursorIndexOfColor)) {
              _tmpColor = null;
            } else {
              _tmpColor = _cursor.getString(_cursorIndexOfColor);
            }
            final String _tmpDate;
            if (_cursor.isNull(_cursorIndexOfDate)) {
              _tmpDate = null;
            } else {
              _tmpDate = _cursor.getString(_cursorIndexOfDate);
            }
            _result.add(new MarkingEntity(_tmpAppId,_tmpUid,_tmpSpanId,_tmpText,_tmpColor,_tmpDate));
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  // Returns an empty list: all six columns map to String, so no type converters are needed.
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
