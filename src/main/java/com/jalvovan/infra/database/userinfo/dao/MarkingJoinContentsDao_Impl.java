/*
 * Reads marking rows joined with their content record and turns each joined row into a
 * MarkingJoinContentsEntity, which holds a MarkingEntity plus the content's name. Both getEntities
 * overloads follow the same path. Each binds its SQL and passes a Callable to
 * CoroutinesRoom.execute, which suspends the caller until the list is built. The Callable then
 * maps the cursor row by row. The one-argument form returns every marking that has a matching
 * Contents row, and the keyed form narrows that to one AppID. Each call owns its pooled query
 * object and releases it after closing the cursor.
 */
package com.jalvovan.infra.database.userinfo.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import com.jalvovan.infra.database.userinfo.entity.MarkingEntity;
import com.jalvovan.infra.database.userinfo.entity.MarkingJoinContentsEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.coroutines.Continuation;

@SuppressWarnings({"unchecked", "deprecation"})
public final class MarkingJoinContentsDao_Impl implements MarkingJoinContentsDao {
  // Database that every query runs against; it is set once in the constructor and shared by both
  // getEntities calls.
  private final RoomDatabase __db;

  public MarkingJoinContentsDao_Impl(final RoomDatabase __db) {
    this.__db = __db;
  }

  @Override
  public Object getEntities(final Continuation<? super List<MarkingJoinContentsEntity>> $completion) {
    // The inner join drops any marking whose AppID has no matching Contents.pkey. datetime()
    // parses the Date text, so a null or unparseable Date yields NULL. SQLite sorts NULL lowest,
    // so those rows come last under DESC.
    final String _sql = "SELECT * FROM Marking AS M INNER JOIN Contents AS C ON M.AppID = C.pkey ORDER BY datetime(M.Date) DESC";
    // Takes a query object from a shared pool, sized here for zero bind arguments. It must be
    // handed back with release(), which the finally block does.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // false means this read runs without a wrapping transaction. The cancellation signal lets the
    // library stop the query if the awaiting coroutine is cancelled.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<MarkingJoinContentsEntity>>() {
      @Override
      public List<MarkingJoinContentsEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions are looked up once, before the loop. A column missing from the result
          // set throws here instead of yielding misplaced data.
          final int _cursorIndexOfAppID = CursorUtil.getColumnIndexOrThrow(_cursor, "AppID");
          final int _cursorIndexOfUID = CursorUtil.getColumnIndexOrThrow(_cursor, "UID");
          final int _cursorIndexOfSpanID = CursorUtil.getColumnIndexOrThrow(_cursor, "SpanID");
          final int _cursorIndexOfText = CursorUtil.getColumnIndexOrThrow(_cursor, "Text");
          final int _cursorIndexOfColor = CursorUtil.getColumnIndexOrThrow(_cursor, "Color");
          final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "Date");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          // The list is sized from the row count so it does not regrow. An empty result gives an
          // empty list, never null.
          final List<MarkingJoinContentsEntity> _result = new ArrayList<MarkingJoinContentsEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final MarkingEntity _tmpMarkingEntity;
            final String _tmpAppID;
            // AppID, UID and SpanID are read without an isNull check, unlike Text, Color and Date,
            // so they are treated as always present.
            _tmpAppID = _cursor.getString(_cursorIndexOfAppID);
            final String _tmpUID;
            _tmpUID = _cursor.getString(_cursorIndexOfUID);
            final String _tmpSpanID;
            _tmpSpanID = _cursor.getString(_cursorIndexOfSpanID);
            final String _tmpText;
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
            _tmpMarkingEntity = new MarkingEntity(_tmpAppID,_tmpUID,_tmpSpanID,_tmpText,_tmpColor,_tmpDate);
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            _result.add(new MarkingJoinContentsEntity(_tmpMarkingEntity,_tmpName));
          }
          return _result;
        } finally {
          // Closing the cursor before releasing the statement returns the pooled query only once
          // its results are no longer read. Both steps run even if mapping throws.
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  @Override
  public Object getEntities(final String productKey,
      final Continuation<? super List<MarkingJoinContentsEntity>> $completion) {
    // Uses the same join and ordering as the unkeyed query, filtered to markings whose AppID
    // equals productKey. The result is an empty list when none match.
    final String _sql = "SELECT * FROM Marking AS M INNER JOIN Contents AS C ON M.AppID = C.pkey WHERE M.AppID = ? ORDER BY datetime(M.Date) DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // productKey fills the single placeholder through bindString with no null check, so callers
    // must pass a non-null key.
    _statement.bindString(_argIndex, productKey);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<MarkingJoinContentsEntity>>() {
      @Override
      public List<MarkingJoinContentsEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfAppID = CursorUtil.getColumnIndexOrThrow(_cursor, "AppID");
          final int _cursorIndexOfUID = CursorUtil.getColumnIndexOrThrow(_cursor, "UID");
          final int _cursorIndexOfSpanID = CursorUtil.getColumnIndexOrThrow(_cursor, "SpanID");
          final int _cursorIndexOfText = CursorUtil.getColumnIndexOrThrow(_cursor, "Text");
          final int _cursorIndexOfColor = CursorUtil.getColumnIndexOrThrow(_cursor, "Color");
          final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "Date");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final List<MarkingJoinContentsEntity> _result = new ArrayList<MarkingJoinContentsEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final MarkingEntity _tmpMarkingEntity;
            final String _tmpAppID;
            _tmpAppID = _cursor.getString(_cursorIndexOfAppID);
            final String _tmpUID;
            _tmpUID = _cursor.getString(_cursorIndexOfUID);
            final String _tmpSpanID;
            _tmpSpanID = _cursor.getString(_cursorIndexOfSpanID);
            final String _tmpText;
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
            _tmpMarkingEntity = new MarkingEntity(_tmpAppID,_tmpUID,_tmpSpanID,_tmpText,_tmpColor,_tmpDate);
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            _result.add(new MarkingJoinContentsEntity(_tmpMarkingEntity,_tmpName));
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  // No type converters are needed, because every column mapped here is read as a plain String.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
