/*
 * Implements bookmark storage on a Room database. It reads bookmarks by product key, optionally
 * narrowed to one uid, and provides inserts, deletes and several statements that shift BookOrder
 * values. Each write uses one SharedSQLiteStatement set up in the constructor: it is acquired per
 * call, run inside its own transaction, and released afterwards for reuse. The shifts are separate
 * calls, so their order matters. To insert at the top, call incrementOrder before insert with
 * order 1. To remove one bookmark, call the bookmark form of decrementOrderMoreThan before
 * deleteBookmarks, while its row still exists.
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

import com.jalvovan.infra.database.userinfo.entity.BookmarkEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Bookmarks of the UserInfo database. Rows are ordered by BookOrder; the new top is order 1.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class BookmarkDao_Impl implements BookmarkDao {
  // Every call runs on this database, and the shared statements below are bound to it.
  private final RoomDatabase __db;

  // The caller chooses BookOrder; this statement shifts no other row.
  private final SharedSQLiteStatement __preparedStmtOfInsert;

  // Moves every bookmark with order 1 or more down one place, freeing order 1 for a new top entry.
  private final SharedSQLiteStatement __preparedStmtOfIncrementOrder;

  // Closes the gap left by a removed order n: each order above n drops by one. For example, rows
  // 1, 3, 4 after removing 2 become 1, 2, 3.
  private final SharedSQLiteStatement __preparedStmtOfDecrementOrderMoreThan;

  // The same shift, but the threshold is read from the given bookmark's own BookOrder, so that row
  // must still exist. If it does not, the subquery is NULL, the comparison is never true, and
  // nothing changes.
  private final SharedSQLiteStatement __preparedStmtOfDecrementOrderMoreThanBookmark;

  // Removes every bookmark with this product key and uid pair, so rows that share the pair go
  // together.
  private final SharedSQLiteStatement __preparedStmtOfDeleteBookmarks;

  // No condition: every bookmark of every product and uid is removed.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  // Opens a slot at position n. For example, rows 1, 2, 3 with n = 2 become 1, 3, 4, so a bookmark
  // can take 2.
  private final SharedSQLiteStatement __preparedStmtOfIncrementOrderOrMore;

  // Moves the rows at one order to another without shifting others. Moving onto an order already
  // in use leaves two rows sharing that order.
  private final SharedSQLiteStatement __preparedStmtOfUpdateOrder;

  // The statements are set up once per DAO and reused by every call through acquire and release.
  public BookmarkDao_Impl(final RoomDatabase __db) {
    this.__db = __db;
    this.__preparedStmtOfInsert = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "INSERT INTO Bookmark (pkey, uid, anchor, title, BookOrder) VALUES (?, ?, ?, ?, ?)";
        return _query;
      }
    };
    this.__preparedStmtOfIncrementOrder = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "UPDATE Bookmark SET BookOrder = BookOrder + 1 WHERE BookOrder >= 1";
        return _query;
      }
    };
    this.__preparedStmtOfDecrementOrderMoreThan = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "UPDATE Bookmark SET BookOrder = BookOrder - 1 WHERE BookOrder > ?";
        return _query;
      }
    };
    this.__preparedStmtOfDecrementOrderMoreThanBookmark = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "UPDATE Bookmark SET BookOrder = BookOrder - 1 WHERE BookOrder > (SELECT BookOrder FROM Bookmark WHERE pkey = ? AND uid = ?)";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteBookmarks = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM Bookmark WHERE pkey = ? AND uid = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM Bookmark";
        return _query;
      }
    };
    this.__preparedStmtOfIncrementOrderOrMore = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "UPDATE Bookmark SET BookOrder = BookOrder + 1 WHERE BookOrder >= ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateOrder = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "UPDATE Bookmark SET BookOrder = ? WHERE BookOrder = ?";
        return _query;
      }
    };
  }

  // Arguments are bound before the coroutine starts. A null productKey or uid binds NULL, and pkey
  // = NULL is never true in SQL, so the result is then empty.
  @Override
  public Object getBookmarks(final String productKey, final String uid, final Continuation<? super List<BookmarkEntity>> $completion) {
    final String _sql = "SELECT * FROM Bookmark WHERE pkey = ? AND uid = ?";
    // 2 is the placeholder count. The pooled query object goes back to the pool through release in
    // the finally block below.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (productKey == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, productKey);
    }
    _argIndex = 2;
    if (uid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, uid);
    }
    // false means no transaction. The cancellation signal lets a cancelled coroutine abort the
    // running query.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<BookmarkEntity>>() {
      @Override
      public List<BookmarkEntity> call() throws Exception {
        // There is no ORDER BY, so rows come in the order SQLite returns them, not by BookOrder.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // getColumnIndexOrThrow fails the call if SELECT * yields no column named rowid.
          final int _cursorIndexOfRowid = CursorUtil.getColumnIndexOrThrow(_cursor, "rowid");
          final int _cursorIndexOfPkey = CursorUtil.getColumnIndexOrThrow(_cursor, "pkey");
          final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
          final int _cursorIndexOfAnchor = CursorUtil.getColumnIndexOrThrow(_cursor, "anchor");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfBookOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "BookOrder");
          // The list is sized from the cursor's row count. An empty cursor gives an empty list,
          // never null.
          final List<BookmarkEntity> _result = new ArrayList<BookmarkEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final BookmarkEntity _item;
            final int _tmpRowid;
            // rowid is read as an int without a null check, unlike the other columns.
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
            // BookOrder stays an Integer, so a NULL order reaches the entity as null rather than
            // 0.
            final Integer _tmpBookOrder;
            if (_cursor.isNull(_cursorIndexOfBookOrder)) {
              _tmpBookOrder = null;
            } else {
              _tmpBookOrder = _cursor.getInt(_cursorIndexOfBookOrder);
            }
            _item = new BookmarkEntity(_tmpRowid,_tmpPkey,_tmpUid,_tmpAnchor,_tmpTitle,_tmpBookOrder);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          // release returns the query object to the pool after the cursor closes, whether mapping
          // succeeded or threw.
          _statement.release();
        }
      }
    }, $completion);
  }

  @Override
  public Object insert(final String productKey, final String uid, final String anchor, final String title, final int bookOrder, final Continuation<? super Unit> $completion) {
    // true runs the call inside a transaction, and the explicit begin and end below nest within
    // it.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfInsert.acquire();
        int _argIndex = 1;
        if (productKey == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, productKey);
        }
        _argIndex = 2;
        if (uid == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, uid);
        }
        _argIndex = 3;
        if (anchor == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, anchor);
        }
        _argIndex = 4;
        if (title == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, title);
        }
        _argIndex = 5;
        // bookOrder is bound exactly as given, so the caller must free that slot first if it is in
        // use.
        _stmt.bindLong(_argIndex, bookOrder);
        try {
          __db.beginTransaction();
          try {
            // Only setTransactionSuccessful before endTransaction commits. An exception skips it,
            // and endTransaction then rolls the insert back.
            _stmt.executeInsert();
            __db.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            __db.endTransaction();
          }
        } finally {
          // The statement returns to its shared slot even when the transaction throws, so the next
          // call can acquire it.
          __preparedStmtOfInsert.release(_stmt);
        }
      }
    }, $completion);
  }

  // Orders 1, 2, 3 become 2, 3, 4. Rows with order 0, a negative order or NULL stay put.
  @Override
  public Object incrementOrder(final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfIncrementOrder.acquire();
        try {
          __db.beginTransaction();
          try {
            // The number of changed rows is discarded; the method yields Unit.
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            __db.endTransaction();
          }
        } finally {
          __preparedStmtOfIncrementOrder.release(_stmt);
        }
      }
    }, $completion);
  }

  // With order 2 and rows 1, 3, 4, the result is 1, 2, 3. If the row at 2 is still present, it
  // ends up sharing order 2 with the former 3.
  @Override
  public Object decrementOrderMoreThan(final int order, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfDecrementOrderMoreThan.acquire();
        int _argIndex = 1;
        // Bound as a long. An order at or above every stored order changes nothing.
        _stmt.bindLong(_argIndex, order);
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
          __preparedStmtOfDecrementOrderMoreThan.release(_stmt);
        }
      }
    }, $completion);
  }

  // With the bookmark at order 2 among rows 1, 2, 3, 4, rows 3 and 4 become 2 and 3. The bookmark
  // keeps order 2 until deleteBookmarks removes it.
  @Override
  public Object decrementOrderMoreThan(final String productKey, final String uid, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfDecrementOrderMoreThanBookmark.acquire();
        int _argIndex = 1;
        // A null key binds NULL, which matches no row in the subquery, so the shift does nothing.
        if (productKey == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, productKey);
        }
        _argIndex = 2;
        if (uid == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, uid);
        }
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
          __preparedStmtOfDecrementOrderMoreThanBookmark.release(_stmt);
        }
      }
    }, $completion);
  }

  // Deletes the pair's rows without shifting the orders of the remaining bookmarks.
  @Override
  public Object deleteBookmarks(final String productKey, final String uid, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteBookmarks.acquire();
        int _argIndex = 1;
        if (productKey == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, productKey);
        }
        _argIndex = 2;
        if (uid == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, uid);
        }
        try {
          __db.beginTransaction();
          try {
            // Removing no row is not an error; the call still commits.
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            __db.endTransaction();
          }
        } finally {
          __preparedStmtOfDeleteBookmarks.release(_stmt);
        }
      }
    }, $completion);
  }

  // Clears the whole table regardless of product or uid, so later inserts start from an empty
  // ordering.
  @Override
  public Object deleteAll(final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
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
          __preparedStmtOfDeleteAll.release(_stmt);
        }
      }
    }, $completion);
  }

  // Returns bookmarks of every uid for the product key, in no set order. A null key returns an
  // empty list.
  @Override
  public Object getBookmarks(final String productKey, final Continuation<? super List<BookmarkEntity>> $completion) {
    final String _sql = "SELECT * FROM Bookmark WHERE pkey = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (productKey == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, productKey);
    }
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<BookmarkEntity>>() {
      @Override
      public List<BookmarkEntity> call() throws Exception {
        // Reads on the calling transaction-free path, the same way as the two-argument overload.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfRowid = CursorUtil.getColumnIndexOrThrow(_cursor, "rowid");
          final int _cursorIndexOfPkey = CursorUtil.getColumnIndexOrThrow(_cursor, "pkey");
          final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
          final int _cursorIndexOfAnchor = CursorUtil.getColumnIndexOrThrow(_cursor, "anchor");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfBookOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "BookOrder");
          // An empty cursor gives an empty list, never null.
          final List<BookmarkEntity> _result = new ArrayList<BookmarkEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final BookmarkEntity _item;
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
            _item = new BookmarkEntity(_tmpRowid,_tmpPkey,_tmpUid,_tmpAnchor,_tmpTitle,_tmpBookOrder);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          // The pooled query object is released only after the cursor is closed.
          _statement.release();
        }
      }
    }, $completion);
  }

  // With order 1 this is the same shift as incrementOrder. With order 3 and rows 1 to 4, rows 3
  // and 4 become 4 and 5.
  @Override
  public Object incrementOrderOrMore(final int order, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfIncrementOrderOrMore.acquire();
        int _argIndex = 1;
        // Rows below the bound order keep their place.
        _stmt.bindLong(_argIndex, order);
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
          __preparedStmtOfIncrementOrderOrMore.release(_stmt);
        }
      }
    }, $completion);
  }

  // to is bound first because the SET placeholder comes before the WHERE placeholder. For example,
  // updateOrder(3, 1) binds 1 then 3 and moves the row at order 3 to order 1.
  @Override
  public Object updateOrder(final int from, final int to, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateOrder.acquire();
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, to);
        _argIndex = 2;
        // from selects the rows by their current order; if no row has that order, nothing changes.
        _stmt.bindLong(_argIndex, from);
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
          __preparedStmtOfUpdateOrder.release(_stmt);
        }
      }
    }, $completion);
  }

  // An empty list: this DAO declares no type converter classes.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
