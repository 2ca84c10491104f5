/*
 * Stores, removes and counts ImageBlock rows, each holding a pkey, a uid and a fileName. Inserts
 * go through an EntityInsertionAdapter that binds each entity's getters into an INSERT OR IGNORE
 * statement. Deletion uses a SharedSQLiteStatement keyed by pkey, and counting builds a pooled
 * query for each call. Both writes run inside a database transaction, and every method suspends
 * the caller until Room's executor finishes.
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
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.jalvovan.infra.database.userinfo.entity.ImageBlockEntity;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

@SuppressWarnings({"unchecked", "deprecation"})
public final class ImageBlockDao_Impl implements ImageBlockDao {
  private final RoomDatabase db;

  private final EntityInsertionAdapter<ImageBlockEntity> insertionAdapter;

  private final SharedSQLiteStatement deleteStatement;

  public ImageBlockDao_Impl(RoomDatabase __db) {
    this.db = __db;
    this.insertionAdapter = new EntityInsertionAdapter<ImageBlockEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // OR IGNORE makes SQLite skip any entity that would break a unique or primary key
        // constraint. Re-inserting an existing block therefore passes silently, and the rest of
        // the list is still written.
        return "INSERT OR IGNORE INTO `ImageBlock` (`pkey`,`uid`,`fileName`) VALUES (?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final ImageBlockEntity entity) {
        statement.bindString(1, entity.getProductKey());
        statement.bindString(2, entity.getUid());
        statement.bindString(3, entity.getFileName());
      }
    };
    this.deleteStatement = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM ImageBlock WHERE pkey = ?";
        return _query;
      }
    };
  }

  // The whole list goes in under one transaction. If an insert throws for a reason other than a
  // constraint conflict, endTransaction rolls back every entity of this call. An empty list
  // commits nothing.
  @Override
  public Object insert(final List<ImageBlockEntity> entities,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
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

  // Deletes every block that shares the given pkey, whatever its uid. If nothing matches, nothing
  // is deleted.
  @Override
  public Object delete(final String productKey, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = deleteStatement.acquire();
        int _argIndex = 1;
        _stmt.bindString(_argIndex, productKey);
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

  // Returns how many blocks are stored under the given pkey, or 0 when there are none.
  @Override
  public Object count(final String productKey,
      final Continuation<? super Integer> $completion) {
    final String _sql = "SELECT COUNT(*) FROM ImageBlock WHERE pkey = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindString(_argIndex, productKey);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(db, false, _cancellationSignal, new Callable<Integer>() {
      @Override
      @NonNull
      public Integer call() throws Exception {
        final Cursor _cursor = DBUtil.query(db, _statement, false, null);
        try {
          final Integer _result;
          // COUNT(*) always yields exactly one row, so the else branch that returns 0 only guards
          // against a cursor with no rows.
          if (_cursor.moveToFirst()) {
            final int _tmp;
            _tmp = _cursor.getInt(0);
            _result = Integer.valueOf(_tmp);
          } else {
            _result = Integer.valueOf(0);
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
