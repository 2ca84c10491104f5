/*
 * Adds, removes and reorders rows of ContentsDirectory, each linking a folder id to a content
 * pkey. Each of the three writes uses one SharedSQLiteStatement compiled at construction. A call
 * acquires it, binds its arguments in placeholder order, executes it inside a transaction and
 * releases it in finally. Nothing here renumbers the other rows, so keeping AppOrder values dense
 * is left to the callers of updateOrder.
 */
package com.jalvovan.infra.database.userinfo.dao;

import androidx.annotation.NonNull;
import androidx.room.CoroutinesRoom;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Membership of contents in folders (ContentsDirectory), ordered by AppOrder within a folder.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class ContentsDirectoryDao_Impl implements ContentsDirectoryDao {
  private final RoomDatabase __db;

  // Shared statements are reused across calls; each acquire hands back the cached compiled
  // statement and must be matched by a release.
  private final SharedSQLiteStatement __preparedStmtOfInsert;

  private final SharedSQLiteStatement __preparedStmtOfDelete;

  private final SharedSQLiteStatement __preparedStmtOfUpdateOrder;

  public ContentsDirectoryDao_Impl(final RoomDatabase __db) {
    this.__db = __db;
    this.__preparedStmtOfInsert = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // The new row's AppOrder is one past the largest AppOrder already in the same folder.
        // Orders 1, 2 and 4 in folder 5 give 5, and an empty folder gives IFNULL(NULL, 0) + 1 = 1.
        // The folder id therefore appears twice, once for the row and once for the subquery.
        final String _query = "INSERT INTO ContentsDirectory (DirectoryId, pkey, AppOrder) VALUES (?, ?, (SELECT (IFNULL(MAX(AppOrder), 0) + 1) FROM ContentsDirectory cd WHERE cd.DirectoryId = ?))";
        return _query;
      }
    };
    this.__preparedStmtOfDelete = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM ContentsDirectory WHERE DirectoryId = ? AND pkey = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateOrder = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "UPDATE ContentsDirectory SET AppOrder = ? WHERE pkey = ? AND DirectoryId = ?";
        return _query;
      }
    };
  }

  @Override
  public Object insert(final int folderId, final String productKey, final Continuation<? super Unit> $completion) {
    // true runs the Callable as a write; the explicit transaction inside keeps the insert
    // all-or-nothing.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfInsert.acquire();
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, folderId);
        _argIndex = 2;
        if (productKey == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, productKey);
        }
        _argIndex = 3;
        // The third placeholder is the subquery's cd.DirectoryId; binding another value here would
        // number the row against a different folder.
        _stmt.bindLong(_argIndex, folderId);
        try {
          __db.beginTransaction();
          try {
            _stmt.executeInsert();
            // Marking success before endTransaction is what commits the change. If executeInsert
            // throws, this line is skipped and endTransaction rolls back.
            __db.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            __db.endTransaction();
          }
        } finally {
          // Release sits in the outer finally, so the statement returns to the cache whether or
          // not the transaction succeeded.
          __preparedStmtOfInsert.release(_stmt);
        }
      }
    }, $completion);
  }

  @Override
  public Object delete(final int folderId, final String productKey, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfDelete.acquire();
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, folderId);
        _argIndex = 2;
        // A null productKey binds NULL, which pkey = ? never matches, so the delete removes
        // nothing. After a real delete, the remaining rows keep the gap in their AppOrder values.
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
          __preparedStmtOfDelete.release(_stmt);
        }
      }
    }, $completion);
  }

  @Override
  public Object updateOrder(final int folderId, final String productKey, final int appOrder, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateOrder.acquire();
        int _argIndex = 1;
        // Arguments follow the SQL: first the new AppOrder, then pkey, then the folder id. The
        // update changes one membership only and can leave two rows with equal AppOrder.
        _stmt.bindLong(_argIndex, appOrder);
        _argIndex = 2;
        if (productKey == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, productKey);
        }
        _argIndex = 3;
        _stmt.bindLong(_argIndex, folderId);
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

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
