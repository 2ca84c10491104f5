/*
 * Reads bookmarks joined to the Contents table and returns them as lists of
 * BookmarkJoinContentsEntity through suspending calls. Both queries take the same path. A pooled
 * query object is acquired and bound on the calling thread, and CoroutinesRoom.execute runs a
 * Callable away from that thread. The Callable walks the cursor and copies each row into a
 * BookmarkEntity plus the joined name. Its finally block closes the cursor and returns the query
 * to its pool. The only shared state is the RoomDatabase given to the constructor, and the two
 * queries need no call order between them.
 */
package com.jalvovan.infra.database.userinfo.dao;

import android.database.Cursor;
import android.os.CancellationSignal;
import androidx.room.CoroutinesRoom;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import com.jalvovan.infra.database.userinfo.entity.BookmarkEntity;
import com.jalvovan.infra.database.userinfo.entity.BookmarkJoinContentsEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.coroutines.Continuation;

/**
 * Bookmarks with the name of their content; a bookmark whose content is gone keeps a null name.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class BookmarkJoinContentsDao_Impl implements BookmarkJoinContentsDao {
  // Database that every query runs against; it is set once in the constructor and read from the
  // background Callables.
  private final RoomDatabase __db;

  public BookmarkJoinContentsDao_Impl(final RoomDatabase __db) {
    this.__db = __db;
  }

  @Override
  public Object getBookmarkJoinContents(final Continuation<? super List<BookmarkJoinContentsEntity>> $completion) {
    // ORDER BY uses the bookmark's own BookOrder, and SQLite sorts NULL first in ascending order,
    // so BookOrder values 2, NULL, 1 come back as NULL, 1, 2. If Contents holds two rows with the
    // same pkey, the LEFT JOIN yields the bookmark once per match.
    final String _sql = "SELECT b.*, c.name FROM Bookmark b LEFT JOIN Contents c ON b.pkey = c.pkey ORDER BY b.BookOrder";
    // The second argument is the count of ? placeholders, zero here. The query object comes from a
    // shared pool and must be released once, which the finally block does.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // false marks the work as a plain read rather than a transaction; the returned Object is the
    // suspending result delivered through $completion.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<BookmarkJoinContentsEntity>>() {
      @Override
      public List<BookmarkJoinContentsEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Each lookup throws if its column is missing, so a cursor lacking any of these seven
          // names fails before a row is read; b.* must yield a column named rowid for the first
          // one to succeed.
          final int _cursorIndexOfRowid = CursorUtil.getColumnIndexOrThrow(_cursor, "rowid");
          final int _cursorIndexOfPkey = CursorUtil.getColumnIndexOrThrow(_cursor, "pkey");
          final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
          final int _cursorIndexOfAnchor = CursorUtil.getColumnIndexOrThrow(_cursor, "anchor");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfBookOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "BookOrder");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          // Sizing by getCount gives one slot per row; an empty result gives an empty list, never
          // null.
          final List<BookmarkJoinContentsEntity> _result = new ArrayList<BookmarkJoinContentsEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final BookmarkEntity _tmpBookmarkEntity;
            final int _tmpRowid;
            // rowid is read as a plain int with no null check, unlike the other columns, which
            // turn SQL NULL into Java null.
            _tmpRowid = _cursor.getInt(_cursorIndexOfRowid);
            final String _tmpPkey;
            if (_cursor.isNull(_cursorIndexOfPkey)) {
              _tmpPkey = null;
            } else {
              _tmpPkey = _cursor.getString(_cursorIndexOfPkey);
            }
            final String _tmpUid;
            if (_cursor.isNull(_cursorIndexOfUid)) {
              _tmpUid = null;
            } else {
              _tmpUid = _cursor.getString(_cursorIndexOfUid);
            }
            final String _tmpAnchor;
            if (_cursor.isNull(_cursorIndexOfAnchor)) {
              _tmpAnchor = null;
            } else {
              _tmpAnchor = _cursor.getString(_cursorIndexOfAnchor);
            }
            final String _tmpTitle;
            if (_cursor.isNull(_cursorIndexOfTitle)) {
              _tmpTitle = null;
            } else {
              _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            }
            // BookOrder is an Integer so that a NULL order stays null instead of becoming a
            // number.
            final Integer _tmpBookOrder;
            if (_cursor.isNull(_cursorIndexOfBookOrder)) {
              _tmpBookOrder = null;
            } else {
              _tmpBookOrder = _cursor.getInt(_cursorIndexOfBookOrder);
            }
            // Arguments follow the entity constructor's parameter order, not the cursor's column
            // order; swapping two String arguments would still compile and put data in the wrong
            // field.
            _tmpBookmarkEntity = new BookmarkEntity(_tmpRowid,_tmpPkey,_tmpUid,_tmpAnchor,_tmpTitle,_tmpBookOrder);
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            _result.add(new BookmarkJoinContentsEntity(_tmpBookmarkEntity,_tmpName));
          }
          return _result;
        } finally {
          // Closing in finally runs on success and on a thrown exception alike, so a failing
          // column lookup does not leave the cursor open.
          _cursor.close();
          // The query object goes back to the pool only after the cursor is closed; after this it
          // must not be used again.
          _statement.release();
        }
      }
    }, $completion);
  }

  @Override
  public Object getBookmarkJoinContents(final String productKey, final Continuation<? super List<BookmarkJoinContentsEntity>> $completion) {
    // Same join and ordering as the unfiltered query, narrowed to one pkey by the WHERE clause.
    final String _sql = "SELECT b.*, c.name FROM Bookmark b LEFT JOIN Contents c ON b.pkey = c.pkey WHERE b.pkey = ? ORDER BY b.BookOrder";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null productKey binds NULL, and b.pkey = NULL is never true in SQL, so such a call returns
    // an empty list rather than the bookmarks that have no pkey.
    if (productKey == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, productKey);
    }
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<BookmarkJoinContentsEntity>>() {
      @Override
      public List<BookmarkJoinContentsEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfRowid = CursorUtil.getColumnIndexOrThrow(_cursor, "rowid");
          final int _cursorIndexOfPkey = CursorUtil.getColumnIndexOrThrow(_cursor, "pkey");
          final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
          final int _cursorIndexOfAnchor = CursorUtil.getColumnIndexOrThrow(_cursor, "anchor");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfBookOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "BookOrder");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final List<BookmarkJoinContentsEntity> _result = new ArrayList<BookmarkJoinContentsEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final BookmarkEntity _tmpBookmarkEntity;
            final int _tmpRowid;
            _tmpRowid = _cursor.getInt(_cursorIndexOfRowid);
            final String _tmpPkey;
            if (_cursor.isNull(_cursorIndexOfPkey)) {
              _tmpPkey = null;
            } else {
              _tmpPkey = _cursor.getString(_cursorIndexOfPkey);
            }
            final String _tmpUid;
            if (_cursor.isNull(_cursorIndexOfUid)) {
              _tmpUid = null;
            } else {
              _tmpUid = _cursor.getString(_cursorIndexOfUid);
            }
            final String _tmpAnchor;
            if (_cursor.isNull(_cursorIndexOfAnchor)) {
              _tmpAnchor = null;
            } else {
              _tmpAnchor = _cursor.getString(_cursorIndexOfAnchor);
            }
            final String _tmpTitle;
            if (_cursor.isNull(_cursorIndexOfTitle)) {
              _tmpTitle = null;
            } else {
              _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            }
            final Integer _tmpBookOrder;
            if (_cursor.isNull(_cursorIndexOfBookOrder)) {
              _tmpBookOrder = null;
            } else {
              _tmpBookOrder = _cursor.getInt(_cursorIndexOfBookOrder);
            }
            _tmpBookmarkEntity = new BookmarkEntity(_tmpRowid,_tmpPkey,_tmpUid,_tmpAnchor,_tmpTitle,_tmpBookOrder);
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            _result.add(new BookmarkJoinContentsEntity(_tmpBookmarkEntity,_tmpName));
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  // Empty, because every column here is read as a String or an integer type and none needs a
  // converter.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
