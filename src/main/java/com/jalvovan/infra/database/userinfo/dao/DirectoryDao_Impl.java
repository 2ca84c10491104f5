/*
 * Reads and writes folder rows in Directory, each with an Id, a Title and a DispOrder used for
 * sorting. Reads bind their arguments, run through CoroutinesRoom.execute and map the cursor to
 * DirectoryEntity objects. Writes use six shared statements compiled at construction; each is
 * acquired, bound, run in its own transaction and released. Keeping DispOrder a dense run from 1
 * takes paired calls: incrementOrder before insert(title, 1) to add a folder at the top, and
 * decrementOrderMoreThan(order) after deleteDirectory to close the gap. Each call commits alone,
 * so a failure between the two calls of a pair leaves a gap or a duplicate order.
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

import com.jalvovan.infra.database.userinfo.entity.DirectoryEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Folders (Directory), ordered by DispOrder; the new top is order 1.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class DirectoryDao_Impl implements DirectoryDao {
  // Database shared by every statement and query below; it is assigned once.
  private final RoomDatabase __db;

  // Each shared statement is compiled once and reused, and every acquire is paired with a release
  // in a finally block.
  private final SharedSQLiteStatement __preparedStmtOfUpdateOrder;

  private final SharedSQLiteStatement __preparedStmtOfInsert;

  private final SharedSQLiteStatement __preparedStmtOfDeleteDirectory;

  private final SharedSQLiteStatement __preparedStmtOfUpdateTitle;

  private final SharedSQLiteStatement __preparedStmtOfIncrementOrder;

  private final SharedSQLiteStatement __preparedStmtOfDecrementOrderMoreThan;

  public DirectoryDao_Impl(final RoomDatabase __db) {
    this.__db = __db;
    this.__preparedStmtOfUpdateOrder = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Sets one folder's DispOrder without shifting the others, so it can produce two folders
        // with the same order.
        final String _query = "UPDATE Directory SET DispOrder = ? WHERE Id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfInsert = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Id is not supplied, so the database fills it according to the table's definition.
        final String _query = "INSERT INTO Directory (Title, DispOrder) VALUES (?, ?)";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteDirectory = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM Directory WHERE Id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateTitle = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "UPDATE Directory SET Title = ? WHERE Id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfIncrementOrder = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Shifts every folder with a DispOrder of 1 or more down by one, freeing slot 1: orders 1,
        // 2, 3 become 2, 3, 4. Rows with an order of 0, a negative order or NULL are left alone.
        final String _query = "UPDATE Directory SET DispOrder = DispOrder + 1 WHERE DispOrder >= 1";
        return _query;
      }
    };
    this.__preparedStmtOfDecrementOrderMoreThan = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Moves every folder ordered after the given value up by one. After the folder at order 2
        // is deleted from 1, 2, 3, passing 2 turns the remaining 1, 3 into 1, 2.
        final String _query = "UPDATE Directory SET DispOrder = DispOrder - 1 WHERE DispOrder > ?";
        return _query;
      }
    };
  }

  @Override
  public Object getEntity(final int id, final Continuation<? super DirectoryEntity> $completion) {
    final String _sql = "SELECT * FROM Directory WHERE Id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<DirectoryEntity>() {
      @Override
      public DirectoryEntity call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "Id");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "Title");
          final int _cursorIndexOfDispOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "DispOrder");
          final DirectoryEntity _result;
          // moveToFirst is false when no folder has this Id, and the result is then null. Only the
          // first row is read, and any later row is ignored.
          if (_cursor.moveToFirst()) {
            // Id and DispOrder are Integer, so SQL NULL in either one stays null.
            final Integer _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getInt(_cursorIndexOfId);
            }
            final String _tmpTitle;
            if (_cursor.isNull(_cursorIndexOfTitle)) {
              _tmpTitle = null;
            } else {
              _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            }
            final Integer _tmpDispOrder;
            if (_cursor.isNull(_cursorIndexOfDispOrder)) {
              _tmpDispOrder = null;
            } else {
              _tmpDispOrder = _cursor.getInt(_cursorIndexOfDispOrder);
            }
            _result = new DirectoryEntity(_tmpId,_tmpTitle,_tmpDispOrder);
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
  public Object updateOrder(final int id, final int order, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateOrder.acquire();
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, order);
        _argIndex = 2;
        _stmt.bindLong(_argIndex, id);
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

  @Override
  public Object insert(final String title, final int displayOrder, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfInsert.acquire();
        int _argIndex = 1;
        if (title == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, title);
        }
        _argIndex = 2;
        // displayOrder is stored as given; inserting at 1 without calling incrementOrder first
        // leaves two folders at order 1.
        _stmt.bindLong(_argIndex, displayOrder);
        try {
          __db.beginTransaction();
          try {
            // executeInsert returns the new row id, but it is dropped here, so callers get Unit
            // and must query again to learn the Id.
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
  public Object deleteDirectory(final int id, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteDirectory.acquire();
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, id);
        try {
          __db.beginTransaction();
          try {
            // Deletes only this Directory row and leaves the other folders' DispOrder untouched;
            // an Id that matches nothing changes no rows and raises no error.
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            __db.endTransaction();
          }
        } finally {
          __preparedStmtOfDeleteDirectory.release(_stmt);
        }
      }
    }, $completion);
  }

  @Override
  public Object getAll(final Continuation<? super List<DirectoryEntity>> $completion) {
    // Sorted by DispOrder ascending, with NULL orders first as SQLite sorts them; rows sharing an
    // order come back in no fixed order.
    final String _sql = "SELECT * FROM Directory ORDER BY DispOrder";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<DirectoryEntity>>() {
      @Override
      public List<DirectoryEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "Id");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "Title");
          final int _cursorIndexOfDispOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "DispOrder");
          // An empty Directory table gives an empty list.
          final List<DirectoryEntity> _result = new ArrayList<DirectoryEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final DirectoryEntity _item;
            final Integer _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getInt(_cursorIndexOfId);
            }
            final String _tmpTitle;
            if (_cursor.isNull(_cursorIndexOfTitle)) {
              _tmpTitle = null;
            } else {
              _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            }
            final Integer _tmpDispOrder;
            if (_cursor.isNull(_cursorIndexOfDispOrder)) {
              _tmpDispOrder = null;
            } else {
              _tmpDispOrder = _cursor.getInt(_cursorIndexOfDispOrder);
            }
            _item = new DirectoryEntity(_tmpId,_tmpTitle,_tmpDispOrder);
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
  public Object updateTitle(final int id, final String title, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateTitle.acquire();
        int _argIndex = 1;
        // A null title binds NULL, so the folder's Title is set to NULL rather than left
        // unchanged.
        if (title == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, title);
        }
        _argIndex = 2;
        _stmt.bindLong(_argIndex, id);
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
          __preparedStmtOfUpdateTitle.release(_stmt);
        }
      }
    }, $completion);
  }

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
            // The statement takes no bound arguments, and the count of changed rows is not passed
            // back.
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

  @Override
  public Object decrementOrderMoreThan(final int order, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfDecrementOrderMoreThan.acquire();
        int _argIndex = 1;
        // order is the threshold, not a new value; a row whose DispOrder equals it is not moved.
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

  // Empty, because Id, Title and DispOrder are read as Integer and String.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
