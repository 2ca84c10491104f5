/*
 * Room data access for the SearchWords table. Two suspending reads turn rows of rowid, appid, word
 * and time into SearchWordsEntity lists. Three suspending writes each run one prepared statement
 * inside its own transaction. Reads bind their arguments before handing the query to
 * CoroutinesRoom, while writes acquire and bind their shared statement inside the background
 * Callable. On insert and update the time column is filled by SQLite from datetime('now',
 * 'localtime'), so callers supply only appid and word.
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

import com.jalvovan.infra.database.userinfo.entity.SearchWordsEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Search words typed in a book, with the local time they were last used.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class SearchWordsDao_Impl implements SearchWordsDao {
  // Every query and write runs against this database, and each write opens and closes its own
  // transaction on it.
  private final RoomDatabase __db;

  // The compiled INSERT is reused across calls: insert acquires it, binds it, and releases it in a
  // finally block so the next call can take it again.
  private final SharedSQLiteStatement __preparedStmtOfInsert;

  private final SharedSQLiteStatement __preparedStmtOfUpdateTime;

  private final SharedSQLiteStatement __preparedStmtOfDeleteSearchWords;

  public SearchWordsDao_Impl(final RoomDatabase __db) {
    this.__db = __db;
    this.__preparedStmtOfInsert = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Only appid and word are bound; time is SQLite's current local clock at execution, as
        // text like 'YYYY-MM-DD HH:MM:SS'.
        final String _query = "INSERT INTO SearchWords (appid, word, time) VALUES (?, ?, datetime('now', 'localtime'))";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateTime = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Every row matching both appid and word exactly gets the new time, so duplicate rows are
        // all refreshed; if none match, nothing changes and no row is added.
        final String _query = "UPDATE SearchWords SET time = datetime('now', 'localtime') WHERE appid = ? AND word = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteSearchWords = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Removes every stored word for one appid in a single statement.
        final String _query = "DELETE FROM SearchWords WHERE appid = ?";
        return _query;
      }
    };
  }

  @Override
  public Object getSearchWords(final String productKey, final Continuation<? super List<SearchWordsEntity>> $completion) {
    final String _sql = "SELECT * FROM SearchWords WHERE appid = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (productKey == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, productKey);
    }
    // If the calling coroutine is cancelled, this signal lets the running query be interrupted.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // The false argument runs the read outside a transaction.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<SearchWordsEntity>>() {
      @Override
      public List<SearchWordsEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column indexes are resolved once before the loop; if the result lacks any of these
          // columns, the lookup throws instead of reading a wrong column.
          final int _cursorIndexOfRowid = CursorUtil.getColumnIndexOrThrow(_cursor, "rowid");
          final int _cursorIndexOfAppid = CursorUtil.getColumnIndexOrThrow(_cursor, "appid");
          final int _cursorIndexOfWord = CursorUtil.getColumnIndexOrThrow(_cursor, "word");
          final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
          // Capacity comes from the row count, and a cursor with no rows gives an empty list,
          // never null.
          final List<SearchWordsEntity> _result = new ArrayList<SearchWordsEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final SearchWordsEntity _item;
            final int _tmpRowid;
            _tmpRowid = _cursor.getInt(_cursorIndexOfRowid);
            final String _tmpAppid;
            // A SQL NULL is checked with isNull so it becomes Java null rather than a default
            // value.
            if (_cursor.isNull(_cursorIndexOfAppid)) {
              _tmpAppid = null;
            } else {
              _tmpAppid = _cursor.getString(_cursorIndexOfAppid);
            }
            final String _tmpWord;
            if (_cursor.isNull(_cursorIndexOfWord)) {
              _tmpWord = null;
            } else {
              _tmpWord = _cursor.getString(_cursorIndexOfWord);
            }
            final String _tmpTime;
            if (_cursor.isNull(_cursorIndexOfTime)) {
              _tmpTime = null;
            } else {
              _tmpTime = _cursor.getString(_cursorIndexOfTime);
            }
            _item = new SearchWordsEntity(_tmpRowid,_tmpAppid,_tmpWord,_tmpTime);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Runs even if mapping throws. Releasing returns the RoomSQLiteQuery to Room's pool, so
          // _statement must not be touched after this.
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  @Override
  public Object getSearchWords(final String productKey, final String word, final Continuation<? super List<SearchWordsEntity>> $completion) {
    final String _sql = "SELECT * FROM SearchWords WHERE appid = ? AND word LIKE '%' || ? || '%'";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (productKey == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, productKey);
    }
    // Binds the second placeholder, the word inside the LIKE pattern.
    _argIndex = 2;
    if (word == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, word);
    }
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<SearchWordsEntity>>() {
      @Override
      public List<SearchWordsEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfRowid = CursorUtil.getColumnIndexOrThrow(_cursor, "rowid");
          final int _cursorIndexOfAppid = CursorUtil.getColumnIndexOrThrow(_cursor, "appid");
          final int _cursorIndexOfWord = CursorUtil.getColumnIndexOrThrow(_cursor, "word");
          final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
          final List<SearchWordsEntity> _result = new ArrayList<SearchWordsEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final SearchWordsEntity _item;
            final int _tmpRowid;
            _tmpRowid = _cursor.getInt(_cursorIndexOfRowid);
            final String _tmpAppid;
            if (_cursor.isNull(_cursorIndexOfAppid)) {
              _tmpAppid = null;
            } else {
              _tmpAppid = _cursor.getString(_cursorIndexOfAppid);
            }
            final String _tmpWord;
            if (_cursor.isNull(_cursorIndexOfWord)) {
              _tmpWord = null;
            } else {
              _tmpWord = _cursor.getString(_cursorIndexOfWord);
            }
            final String _tmpTime;
            if (_cursor.isNull(_cursorIndexOfTime)) {
              _tmpTime = null;
            } else {
              _tmpTime = _cursor.getString(_cursorIndexOfTime);
            }
            _item = new SearchWordsEntity(_tmpRowid,_tmpAppid,_tmpWord,_tmpTime);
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
  public Object insert(final String productKey, final String word, final Continuation<? super Unit> $completion) {
    // The true argument marks this as a write. The statement is acquired and bound inside the
    // Callable, on the thread that executes it.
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
        if (word == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, word);
        }
        try {
          __db.beginTransaction();
          try {
            // setTransactionSuccessful is reached only if the insert returns; if it throws,
            // endTransaction rolls the transaction back.
            _stmt.executeInsert();
            __db.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            __db.endTransaction();
          }
        } finally {
          // This outer finally releases the statement even when beginTransaction itself fails.
          __preparedStmtOfInsert.release(_stmt);
        }
      }
    }, $completion);
  }

  @Override
  public Object updateTime(final String productKey, final String word, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateTime.acquire();
        int _argIndex = 1;
        if (productKey == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, productKey);
        }
        _argIndex = 2;
        if (word == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, word);
        }
        try {
          __db.beginTransaction();
          try {
            // Returns a row count that is ignored; zero matching rows still commits normally.
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            __db.endTransaction();
          }
        } finally {
          __preparedStmtOfUpdateTime.release(_stmt);
        }
      }
    }, $completion);
  }

  @Override
  public Object deleteSearchWords(final String productKey, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteSearchWords.acquire();
        int _argIndex = 1;
        if (productKey == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, productKey);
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
          __preparedStmtOfDeleteSearchWords.release(_stmt);
        }
      }
    }, $completion);
  }

  // Always empty, because every column maps directly to int or String without a type converter.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
