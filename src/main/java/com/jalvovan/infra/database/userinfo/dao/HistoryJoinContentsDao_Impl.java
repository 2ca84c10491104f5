/*
 * Reads History rows joined with the name of their Contents entry, newest first, and returns them
 * as lists of HistoryJoinContentsEntity. Each of the two overloads builds a pooled RoomSQLiteQuery
 * with its arguments bound. It then hands Room a callable that runs the query, walks the cursor
 * and maps each row to a HistoryEntity paired with the joined name. The cursor and the pooled
 * query are both released in the callable's finally block. One overload reads across all AppIDs
 * and the other limits the rows to one AppID, and both cap the row count with LIMIT.
 */
package com.jalvovan.infra.database.userinfo.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.annotation.NonNull;
import androidx.room.CoroutinesRoom;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import com.jalvovan.infra.database.userinfo.entity.HistoryEntity;
import com.jalvovan.infra.database.userinfo.entity.HistoryJoinContentsEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.coroutines.Continuation;

@SuppressWarnings({"unchecked", "deprecation"})
public final class HistoryJoinContentsDao_Impl implements HistoryJoinContentsDao {
  // Database the queries run against; the DAO keeps no other state.
  private final RoomDatabase db;

  public HistoryJoinContentsDao_Impl(RoomDatabase __db) {
    this.db = __db;
  }

  // The join yields one output row per match. If several Contents rows share a pkey, a history row
  // appears once per match, and each copy counts against the limit.
  @Override
  public Object getHistoryJoinContents(final int limit,
      final Continuation<? super List<HistoryJoinContentsEntity>> $completion) {
    // LEFT JOIN keeps history rows whose AppID has no matching Contents.pkey, with a null name.
    // Rows come newest first by datetime(H.Date), and a negative limit means no upper bound in
    // SQLite.
    final String _sql = "SELECT H.*, C.name FROM History AS H LEFT JOIN Contents AS C ON H.AppID = C.pkey ORDER BY datetime(H.Date) DESC LIMIT ?";
    // acquire takes a query from Room's shared pool, sized for one argument. The release in the
    // finally below returns it to the pool.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, limit);
    // The signal lets Room cancel the running SQLite query when the calling coroutine is
    // cancelled.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // false runs the read on Room's query executor without opening a transaction.
    return CoroutinesRoom.execute(db, false, _cancellationSignal, new Callable<List<HistoryJoinContentsEntity>>() {
      @Override
      @NonNull
      public List<HistoryJoinContentsEntity> call() throws Exception {
        // The false argument leaves the cursor uncopied, so it reads straight from the query.
        final Cursor _cursor = DBUtil.query(db, _statement, false, null);
        try {
          // Column positions are looked up by name once, before the loop. getColumnIndexOrThrow
          // throws if a column such as name is missing from the result.
          final int _cursorIndexOfAppID = CursorUtil.getColumnIndexOrThrow(_cursor, "AppID");
          final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "UID");
          final int _cursorIndexOfPageAnchor = CursorUtil.getColumnIndexOrThrow(_cursor, "PageAnchor");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "Title");
          final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "Date");
          final int _cursorIndexOfPage = CursorUtil.getColumnIndexOrThrow(_cursor, "Page");
          final int _cursorIndexOfNombre = CursorUtil.getColumnIndexOrThrow(_cursor, "Nombre");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          // getCount gives the exact row count, so the list is sized once. When no rows match, the
          // list comes back empty rather than null.
          final List<HistoryJoinContentsEntity> _result = new ArrayList<HistoryJoinContentsEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final String _tmpName;
            // name is null whenever the LEFT JOIN found no Contents row for the AppID.
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final HistoryEntity _item;
            final String _tmpAppID;
            // AppID, UID and PageAnchor are read without a null check and go straight into the
            // entity. Title, Date, Page and Nombre keep SQL NULL as Java null.
            _tmpAppID = _cursor.getString(_cursorIndexOfAppID);
            final String _tmpUid;
            _tmpUid = _cursor.getString(_cursorIndexOfUid);
            final String _tmpPageAnchor;
            _tmpPageAnchor = _cursor.getString(_cursorIndexOfPageAnchor);
            final String _tmpTitle;
            if (_cursor.isNull(_cursorIndexOfTitle)) {
              _tmpTitle = null;
            } else {
              _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            }
            final String _tmpDate;
            if (_cursor.isNull(_cursorIndexOfDate)) {
              _tmpDate = null;
            } else {
              _tmpDate = _cursor.getString(_cursorIndexOfDate);
            }
            final String _tmpPage;
            if (_cursor.isNull(_cursorIndexOfPage)) {
              _tmpPage = null;
            } else {
              _tmpPage = _cursor.getString(_cursorIndexOfPage);
            }
            final String _tmpNombre;
            if (_cursor.isNull(_cursorIndexOfNombre)) {
              _tmpNombre = null;
            } else {
              _tmpNombre = _cursor.getString(_cursorIndexOfNombre);
            }
            // Each row becomes a HistoryEntity in column order, wrapped with the joined name, so
            // the list keeps the query's newest-first order.
            _item = new HistoryEntity(_tmpAppID,_tmpUid,_tmpPageAnchor,_tmpTitle,_tmpDate,_tmpPage,_tmpNombre);
            _result.add(new HistoryJoinContentsEntity(_item,_tmpName));
          }
          return _result;
        } finally {
          // The finally block runs on every path, including when a column lookup throws, so
          // neither the cursor nor the pooled query is left open.
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  // Maps rows the same way as the overload above, but the WHERE clause keeps only one AppID before
  // ordering and limiting, so limit counts only that AppID's rows.
  @Override
  public Object getHistoryJoinContents(final String productKey, final int limit,
      final Continuation<? super List<HistoryJoinContentsEntity>> $completion) {
    final String _sql = "SELECT H.*, C.name FROM History AS H LEFT JOIN Contents AS C ON H.AppID = C.pkey WHERE H.AppID = ? ORDER BY datetime(H.Date) DESC LIMIT ?";
    // The pool entry is sized for two arguments: productKey at index 1 and limit at index 2, in
    // placeholder order.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindString(_argIndex, productKey);
    _argIndex = 2;
    _statement.bindLong(_argIndex, limit);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(db, false, _cancellationSignal, new Callable<List<HistoryJoinContentsEntity>>() {
      @Override
      @NonNull
      public List<HistoryJoinContentsEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(db, _statement, false, null);
        try {
          final int _cursorIndexOfAppID = CursorUtil.getColumnIndexOrThrow(_cursor, "AppID");
          final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "UID");
          final int _cursorIndexOfPageAnchor = CursorUtil.getColumnIndexOrThrow(_cursor, "PageAnchor");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "Title");
          final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "Date");
          final int _cursorIndexOfPage = CursorUtil.getColumnIndexOrThrow(_cursor, "Page");
          final int _cursorIndexOfNombre = CursorUtil.getColumnIndexOrThrow(_cursor, "Nombre");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final List<HistoryJoinContentsEntity> _result = new ArrayList<HistoryJoinContentsEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final HistoryEntity _item;
            final String _tmpAppID;
            _tmpAppID = _cursor.getString(_cursorIndexOfAppID);
            final String _tmpUid;
            _tmpUid = _cursor.getString(_cursorIndexOfUid);
            final String _tmpPageAnchor;
            _tmpPageAnchor = _cursor.getString(_cursorIndexOfPageAnchor);
            final String _tmpTitle;
            if (_cursor.isNull(_cursorIndexOfTitle)) {
              _tmpTitle = null;
            } else {
              _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            }
            final String _tmpDate;
            if (_cursor.isNull(_cursorIndexOfDate)) {
              _tmpDate = null;
            } else {
              _tmpDate = _cursor.getString(_cursorIndexOfDate);
            }
            final String _tmpPage;
            if (_cursor.isNull(_cursorIndexOfPage)) {
              _tmpPage = null;
            } else {
              _tmpPage = _cursor.getString(_cursorIndexOfPage);
            }
            final String _tmpNombre;
            if (_cursor.isNull(_cursorIndexOfNombre)) {
              _tmpNombre = null;
            } else {
              _tmpNombre = _cursor.getString(_cursorIndexOfNombre);
            }
            _item = new HistoryEntity(_tmpAppID,_tmpUid,_tmpPageAnchor,_tmpTitle,_tmpDate,_tmpPage,_tmpNombre);
            _result.add(new HistoryJoinContentsEntity(_item,_tmpName));
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  // The list is empty because every column is bound or read as a plain string or integer.
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
