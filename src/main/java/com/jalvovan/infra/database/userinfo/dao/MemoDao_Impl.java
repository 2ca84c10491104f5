/*
 * Reads and rewrites rows of the Memo table, where each memo is keyed by pkey and uid and carries
 * a title, a text and an integer MemoOrder that sets its position. Reads build a query on each
 * call, run it off the caller's thread through CoroutinesRoom and map each cursor row into a
 * MemoEntity. Each write reuses one shared prepared statement, binds its arguments and runs it
 * inside a transaction. The order-shifting writes are single statements, so keeping MemoOrder free
 * of gaps and duplicates around an insert or delete takes several calls in sequence. None of the
 * shift statements filters by pkey, so they move memos of every product key together.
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

import com.jalvovan.infra.database.userinfo.entity.MemoEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Memos of the UserInfo database, ordered by MemoOrder.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class MemoDao_Impl implements MemoDao {
  // Database that every query and transaction in this class runs against.
  private final RoomDatabase __db;

  // Insert statement for one memo. Each shared statement here is handed out by acquire and
  // returned by release in a finally block, so the compiled statement can be reused by the next
  // call.
  private final SharedSQLiteStatement __preparedStmtOfInsert;

  // Adds 1 to the MemoOrder of every row in the table. For example, orders 0, 1, 2 become 1, 2, 3.
  private final SharedSQLiteStatement __preparedStmtOfIncrementOrder;

  // Shifts rows at or after a given order up by one, opening a gap at that order. With orders 0,
  // 1, 2 and argument 1, the rows become 0, 2, 3.
  private final SharedSQLiteStatement __preparedStmtOfIncrementOrderOrMore;

  // Moves the rows holding one order value to another. It matches by value, so every row holding
  // the from value moves.
  private final SharedSQLiteStatement __preparedStmtOfUpdateOrder;

  // Shifts rows strictly after a given order down by one, the inverse of the at-or-after shift.
  // With orders 0, 2, 3 and argument 1, the rows become 0, 1, 2, closing the gap at 1.
  private final SharedSQLiteStatement __preparedStmtOfDecrementOrderMoreThan;

  // Lowers MemoOrder by one only for rows matching both pkey and uid; no order comparison takes
  // part.
  private final SharedSQLiteStatement __preparedStmtOfDecrementOrderMoreThanMemo;

  // Removes every row matching both pkey and uid.
  private final SharedSQLiteStatement __preparedStmtOfDeleteMemos;

  // Only stores the handle and defines the SQL text of each shared statement; the database is not
  // touched until a method runs.
  public MemoDao_Impl(final RoomDatabase __db) {
    this.__db = __db;
    this.__preparedStmtOfInsert = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "INSERT INTO Memo (pkey, uid, title, text, MemoOrder) VALUES (?, ?, ?, ?, ?)";
        return _query;
      }
    };
    this.__preparedStmtOfIncrementOrder = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "UPDATE Memo SET MemoOrder = (MemoOrder + 1)";
        return _query;
      }
    };
    this.__preparedStmtOfIncrementOrderOrMore = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "UPDATE Memo SET MemoOrder = MemoOrder + 1 WHERE MemoOrder >= ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateOrder = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "UPDATE Memo SET MemoOrder = ? WHERE MemoOrder = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDecrementOrderMoreThan = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "UPDATE Memo SET MemoOrder = MemoOrder - 1 WHERE MemoOrder > ?";
        return _query;
      }
    };
    this.__preparedStmtOfDecrementOrderMoreThanMemo = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "UPDATE Memo SET MemoOrder = MemoOrder - 1 WHERE pkey = ? AND uid = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteMemos = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM Memo WHERE pkey = ? AND uid = ?";
        return _query;
      }
    };
  }

  // Returns the memos that match both uid and product key, in no set order because the query has
  // no ORDER BY. A null argument is compared with NULL, which is never true in SQL, so a null uid
  // or key gives an empty list.
  @Override
  public Object getMemos(final String productKey, final String uid, final Continuation<? super List<MemoEntity>> $completion) {
    final String _sql = "SELECT * FROM Memo WHERE uid = ? AND pkey = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    // Placeholders are bound in SQL order, uid first and product key second, which is the reverse
    // of the parameter order.
    int _argIndex = 1;
    if (uid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, uid);
    }
    _argIndex = 2;
    if (productKey == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, productKey);
    }
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // Runs outside a transaction; the cancellation signal lets the query stop if the calling
    // coroutine is cancelled.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<MemoEntity>>() {
      @Override
      public List<MemoEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Each lookup throws if the result lacks the named column, so the query must return
          // rowid, pkey, uid, title, text and MemoOrder.
          final int _cursorIndexOfRowid = CursorUtil.getColumnIndexOrThrow(_cursor, "rowid");
          final int _cursorIndexOfPkey = CursorUtil.getColumnIndexOrThrow(_cursor, "pkey");
          final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfText = CursorUtil.getColumnIndexOrThrow(_cursor, "text");
          final int _cursorIndexOfMemoOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "MemoOrder");
          final List<MemoEntity> _result = new ArrayList<MemoEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final MemoEntity _item;
            final int _tmpRowid;
            // rowid is read as a primitive int without a null check. The nullable columns below
            // are checked with isNull first, because getInt would turn a NULL into 0.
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
            final String _tmpTitle;
            if (_cursor.isNull(_cursorIndexOfTitle)) {
              _tmpTitle = null;
            } else {
              _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            }
            final String _tmpText;
            if (_cursor.isNull(_cursorIndexOfText)) {
              _tmpText = null;
            } else {
              _tmpText = _cursor.getString(_cursorIndexOfText);
            }
            // MemoOrder stays null when the column is NULL, so a memo is not guaranteed to have a
            // position.
            final Integer _tmpMemoOrder;
            if (_cursor.isNull(_cursorIndexOfMemoOrder)) {
              _tmpMemoOrder = null;
            } else {
              _tmpMemoOrder = _cursor.getInt(_cursorIndexOfMemoOrder);
            }
            _item = new MemoEntity(_tmpRowid,_tmpPkey,_tmpUid,_tmpTitle,_tmpText,_tmpMemoOrder);
            _result.add(_item);
          }
          return _result;
        } finally {
          // The cursor is closed and the statement released even when mapping throws.
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  // Returns the memos of one product key sorted by MemoOrder, lowest first; a null key matches
  // nothing. Rows whose MemoOrder is NULL sort before all others, because SQLite orders NULL
  // lowest in ascending sorts.
  @Override
  public Object getMemos(final String productKey, final Continuation<? super List<MemoEntity>> $completion) {
    final String _sql = "SELECT * FROM Memo WHERE pkey = ? ORDER BY MemoOrder";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (productKey == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, productKey);
    }
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<MemoEntity>>() {
      @Override
      public List<MemoEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfRowid = CursorUtil.getColumnIndexOrThrow(_cursor, "rowid");
          final int _cursorIndexOfPkey = CursorUtil.getColumnIndexOrThrow(_cursor, "pkey");
          final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfText = CursorUtil.getColumnIndexOrThrow(_cursor, "text");
          final int _cursorIndexOfMemoOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "MemoOrder");
          // Sizing the list by the cursor's count avoids growing it while rows are added.
          final List<MemoEntity> _result = new ArrayList<MemoEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final MemoEntity _item;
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
            final String _tmpTitle;
            if (_cursor.isNull(_cursorIndexOfTitle)) {
              _tmpTitle = null;
            } else {
              _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            }
            final String _tmpText;
            if (_cursor.isNull(_cursorIndexOfText)) {
              _tmpText = null;
            } else {
              _tmpText = _cursor.getString(_cursorIndexOfText);
            }
            final Integer _tmpMemoOrder;
            if (_cursor.isNull(_cursorIndexOfMemoOrder)) {
              _tmpMemoOrder = null;
            } else {
              _tmpMemoOrder = _cursor.getInt(_cursorIndexOfMemoOrder);
            }
            _item = new MemoEntity(_tmpRowid,_tmpPkey,_tmpUid,_tmpTitle,_tmpText,_tmpMemoOrder);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  // Uses the same filter as the one-argument getMemos but has no ORDER BY, so the row order is
  // whatever SQLite returns and cannot be relied on.
  @Override
  public Object getMemosByProductKey(final String productKey, final Continuation<? super List<MemoEntity>> $completion) {
    final String _sql = "SELECT * FROM Memo WHERE pkey = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (productKey == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, productKey);
    }
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<MemoEntity>>() {
      @Override
      public List<MemoEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfRowid = CursorUtil.getColumnIndexOrThrow(_cursor, "rowid");
          final int _cursorIndexOfPkey = CursorUtil.getColumnIndexOrThrow(_cursor, "pkey");
          final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfText = CursorUtil.getColumnIndexOrThrow(_cursor, "text");
          final int _cursorIndexOfMemoOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "MemoOrder");
          final List<MemoEntity> _result = new ArrayList<MemoEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final MemoEntity _item;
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
            final String _tmpTitle;
            if (_cursor.isNull(_cursorIndexOfTitle)) {
              _tmpTitle = null;
            } else {
              _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            }
            final String _tmpText;
            if (_cursor.isNull(_cursorIndexOfText)) {
              _tmpText = null;
            } else {
              _tmpText = _cursor.getString(_cursorIndexOfText);
            }
            final Integer _tmpMemoOrder;
            if (_cursor.isNull(_cursorIndexOfMemoOrder)) {
              _tmpMemoOrder = null;
            } else {
              _tmpMemoOrder = _cursor.getInt(_cursorIndexOfMemoOrder);
            }
            _item = new MemoEntity(_tmpRowid,_tmpPkey,_tmpUid,_tmpTitle,_tmpText,_tmpMemoOrder);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  // Returns every memo in the table, grouped by pkey ascending and, within each key, highest
  // MemoOrder first. For example, keys A and B, each with orders 0 and 1, come back as A1, A0, B1,
  // B0.
  @Override
  public Object getMemos(final Continuation<? super List<MemoEntity>> $completion) {
    final String _sql = "SELECT * FROM Memo ORDER BY pkey, MemoOrder DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<MemoEntity>>() {
      @Override
      public List<MemoEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfRowid = CursorUtil.getColumnIndexOrThrow(_cursor, "rowid");
          final int _cursorIndexOfPkey = CursorUtil.getColumnIndexOrThrow(_cursor, "pkey");
          final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfText = CursorUtil.getColumnIndexOrThrow(_cursor, "text");
          final int _cursorIndexOfMemoOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "MemoOrder");
          final List<MemoEntity> _result = new ArrayList<MemoEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final MemoEntity _item;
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
            final String _tmpTitle;
            if (_cursor.isNull(_cursorIndexOfTitle)) {
              _tmpTitle = null;
            } else {
              _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            }
            final String _tmpText;
            if (_cursor.isNull(_cursorIndexOfText)) {
              _tmpText = null;
            } else {
              _tmpText = _cursor.getString(_cursorIndexOfText);
            }
            final Integer _tmpMemoOrder;
            if (_cursor.isNull(_cursorIndexOfMemoOrder)) {
              _tmpMemoOrder = null;
            } else {
              _tmpMemoOrder = _cursor.getInt(_cursorIndexOfMemoOrder);
            }
            _item = new MemoEntity(_tmpRowid,_tmpPkey,_tmpUid,_tmpTitle,_tmpText,_tmpMemoOrder);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  // Reverse of the one-argument getMemos: the memos of one key come back highest MemoOrder first,
  // with rows whose MemoOrder is NULL last.
  @Override
  public Object getMemosByProductKeyDesc(final String productKey, final Continuation<? super List<MemoEntity>> $completion) {
    final String _sql = "SELECT * FROM Memo WHERE pkey = ? ORDER BY MemoOrder DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (productKey == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, productKey);
    }
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<MemoEntity>>() {
      @Override
      public List<MemoEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfRowid = CursorUtil.getColumnIndexOrThrow(_cursor, "rowid");
          final int _cursorIndexOfPkey = CursorUtil.getColumnIndexOrThrow(_cursor, "pkey");
          final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfText = CursorUtil.getColumnIndexOrThrow(_cursor, "text");
          final int _cursorIndexOfMemoOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "MemoOrder");
          final List<MemoEntity> _result = new ArrayList<MemoEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final MemoEntity _item;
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
            final String _tmpTitle;
            if (_cursor.isNull(_cursorIndexOfTitle)) {
              _tmpTitle = null;
            } else {
              _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            }
            final String _tmpText;
            if (_cursor.isNull(_cursorIndexOfText)) {
              _tmpText = null;
            } else {
              _tmpText = _cursor.getString(_cursorIndexOfText);
            }
            final Integer _tmpMemoOrder;
            if (_cursor.isNull(_cursorIndexOfMemoOrder)) {
              _tmpMemoOrder = null;
            } else {
              _tmpMemoOrder = _cursor.getInt(_cursorIndexOfMemoOrder);
            }
            _item = new MemoEntity(_tmpRowid,_tmpPkey,_tmpUid,_tmpTitle,_tmpText,_tmpMemoOrder);
            _result.add(_item);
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
  public Object getMemosByWord(final String word, final Continuation<? super List<MemoEntity>> $completion) {
    // Matches memos whose title or text contains the word anywhere, across every product key. By
    // default, SQLite LIKE ignores case only for ASCII letters, and % or _ inside the word act as
    // wildcards because nothing escapes them. An empty word makes each pattern '%%', which matches
    // any non-null title or text. A null word makes the pattern NULL and returns no rows.
    final String _sql = "SELECT * FROM Memo WHERE (title LIKE '%' || ? || '%' OR text LIKE '%' || ? || '%') ORDER BY MemoOrder DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    // The same word is bound twice because the SQL has two placeholders, one per column.
    int _argIndex = 1;
    if (word == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, word);
    }
    _argIndex = 2;
    if (word == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, word);
    }
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<MemoEntity>>() {
      @Override
      public List<MemoEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfRowid = CursorUtil.getColumnIndexOrThrow(_cursor, "rowid");
          final int _cursorIndexOfPkey = CursorUtil.getColumnIndexOrThrow(_cursor, "pkey");
          final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfText = CursorUtil.getColumnIndexOrThrow(_cursor, "text");
          final int _cursorIndexOfMemoOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "MemoOrder");
          final List<MemoEntity> _result = new ArrayList<MemoEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final MemoEntity _item;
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
            final String _tmpTitle;
            if (_cursor.isNull(_cursorIndexOfTitle)) {
              _tmpTitle = null;
            } else {
              _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            }
            final String _tmpText;
            if (_cursor.isNull(_cursorIndexOfText)) {
              _tmpText = null;
            } else {
              _tmpText = _cursor.getString(_cursorIndexOfText);
            }
            final Integer _tmpMemoOrder;
            if (_cursor.isNull(_cursorIndexOfMemoOrder)) {
              _tmpMemoOrder = null;
            } else {
              _tmpMemoOrder = _cursor.getInt(_cursorIndexOfMemoOrder);
            }
            _item = new MemoEntity(_tmpRowid,_tmpPkey,_tmpUid,_tmpTitle,_tmpText,_tmpMemoOrder);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  // Counts memos across all product keys.
  @Override
  public Object getCount(final Continuation<? super Integer> $completion) {
    final String _sql = "SELECT COUNT(*) FROM Memo";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Integer _result;
          // COUNT(*) always yields one row, so an empty table returns 0 through the first branch;
          // the else branch only covers a cursor with no rows.
          if (_cursor.moveToFirst()) {
            _result = _cursor.getInt(0);
          } else {
            _result = 0;
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  // Inserts one memo at the given MemoOrder as is, without shifting other rows. Placing a memo
  // between others without first calling incrementOrderOrMore leaves two memos sharing that order.
  @Override
  public Object insert(final String productKey, final String uid, final String title, final String text, final int memoOrder, final Continuation<? super Unit> $completion) {
    // The true flag runs the callable as a write on the database's transaction executor.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        // Arguments are bound before the transaction starts. The outer finally returns the
        // statement to its shared slot once the transaction block ends, whether it commits or
        // throws.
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
        if (title == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, title);
        }
        _argIndex = 4;
        if (text == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, text);
        }
        _argIndex = 5;
        // memoOrder is a primitive int, so it is always bound as a number and never as NULL.
        _stmt.bindLong(_argIndex, memoOrder);
        try {
          // If executeInsert throws, setTransactionSuccessful is skipped and endTransaction rolls
          // the insert back.
          __db.beginTransaction();
          try {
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

  // Raises every memo's order by one across all product keys. For example, orders 0, 1, 2 become
  // 1, 2, 3, which leaves 0 free.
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
            // The affected-row count returned here is dropped, so the method reports nothing
            // beyond completion.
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

  // Opens a gap at order by adding 1 to every memo at or above it, in every product key. An order
  // above the current maximum changes no rows.
  @Override
  public Object incrementOrderOrMore(final int order, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfIncrementOrderOrMore.acquire();
        int _argIndex = 1;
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

  // Relabels order from as to. Rows are picked by value rather than by key, so a memo already
  // holding to keeps it as well. For example, updateOrder(1,2) followed by updateOrder(2,1) does
  // not swap two memos: after the first call both rows hold 2, and the second call moves both to
  // 1.
  @Override
  public Object updateOrder(final int from, final int to, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateOrder.acquire();
        int _argIndex = 1;
        // The new value fills the first placeholder (SET) and the old value the second (WHERE),
        // the reverse of the parameter order.
        _stmt.bindLong(_argIndex, to);
        _argIndex = 2;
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

  // Takes 1 from every memo strictly above order, in every product key, and leaves the row at
  // order itself untouched. If a row still holds order, the row above it ends up sharing that
  // value: orders 0, 1, 2 with argument 1 give 0, 1, 1. After the row at 1 is deleted, the same
  // call turns 0, 2 into 0, 1.
  @Override
  public Object decrementOrderMoreThan(final int order, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfDecrementOrderMoreThan.acquire();
        int _argIndex = 1;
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

  // Lowers MemoOrder by one only for the memos matching both product key and uid, while every
  // other memo keeps its order, so two memos can end up sharing a value. A null key or uid matches
  // no row, so nothing changes.
  @Override
  public Object decrementOrderMoreThan(final String productKey, final String uid, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfDecrementOrderMoreThanMemo.acquire();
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
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            __db.endTransaction();
          }
        } finally {
          __preparedStmtOfDecrementOrderMoreThanMemo.release(_stmt);
        }
      }
    }, $completion);
  }

  // Deletes the memos matching both product key and uid without renumbering the rest, so their
  // positions remain as gaps until decrementOrderMoreThan closes them. A null argument deletes
  // nothing.
  @Override
  public Object deleteMemos(final String productKey, final String uid, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteMemos.acquire();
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
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            __db.endTransaction();
          }
        } finally {
          __preparedStmtOfDeleteMemos.release(_stmt);
        }
      }
    }, $completion);
  }

  // Returns an empty list because every bound and read value is a plain string or integer that
  // needs no type converter.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
