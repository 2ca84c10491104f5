/*
 * Implements AdoptDrugDao on Room. insert and delete each reuse a statement prepared in the
 * constructor and run it inside a write transaction. getAdoptDrugs runs a read query and maps
 * every cursor row to an AdoptDrugEntity. All three methods go through CoroutinesRoom.execute, so
 * callers suspend instead of blocking, and every call uses the same RoomDatabase.
 */
package com.jalvovan.infra.database.userinfo.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.jalvovan.infra.database.userinfo.entity.AdoptDrugEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class AdoptDrugDao_Impl implements AdoptDrugDao {
  private final RoomDatabase __db;

  /**
   * A shared statement is handed out by acquire and must be handed back by release so later calls
   * can reuse it.
   */
  private final SharedSQLiteStatement __insertionAdapter;

  private final SharedSQLiteStatement __deletionAdapter;

  public AdoptDrugDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapter = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Only rCode is bound. AppID is written as a literal, and SQLite fills Date with the
        // current UTC time as text.
        return "INSERT INTO AdoptDrug(AppID, rCode, Date) VALUES('', ?, datetime('now'))";
      }
    };
    this.__deletionAdapter = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Removes every row whose rCode matches the bound value. If nothing matches, nothing is
        // deleted and no error is raised.
        return "DELETE FROM AdoptDrug WHERE rCode = ?";
      }
    };
  }

  @Override
  public Object insert(final String receiptElectronicProcessingCode,
      final Continuation<? super Unit> continuation) {
    // The true flag makes Room run the block as a write on its transaction executor. The Object
    // result follows Kotlin's suspend convention.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __insertionAdapter.acquire();
        int _argIndex = 1;
        _stmt.bindString(_argIndex, receiptElectronicProcessingCode);
        // Release sits in the outer finally, so the statement goes back to the shared adapter even
        // when executeInsert or the transaction throws.
        try {
          __db.beginTransaction();
          try {
            _stmt.executeInsert();
            // Without this call, endTransaction rolls the insert back, which is exactly what
            // happens when executeInsert throws.
            __db.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            __db.endTransaction();
          }
        } finally {
          __insertionAdapter.release(_stmt);
        }
      }
    }, continuation);
  }

  @Override
  public Object delete(final String receiptElectronicProcessingCode,
      final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __deletionAdapter.acquire();
        int _argIndex = 1;
        _stmt.bindString(_argIndex, receiptElectronicProcessingCode);
        try {
          __db.beginTransaction();
          try {
            // The deletion follows the same commit-or-rollback order as the insert.
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            __db.endTransaction();
          }
        } finally {
          __deletionAdapter.release(_stmt);
        }
      }
    }, continuation);
  }

  @Override
  public Object getAdoptDrugs(final Continuation<? super List<AdoptDrugEntity>> continuation) {
    // Rows with a NULL rCode are excluded as well, since NULL != '' is not true in SQL. Results
    // come back in ascending rowid order.
    final String _sql = "SELECT * FROM AdoptDrug WHERE rCode != '' ORDER BY rowid";
    // The query takes zero bind arguments. The pooled query object is released in the finally
    // block after the cursor closes.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The signal is passed to CoroutinesRoom.execute so that cancelling the calling coroutine can
    // abort the running query.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<AdoptDrugEntity>>() {
      @Override
      public List<AdoptDrugEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions are resolved once, before the loop. getColumnIndexOrThrow throws if
          // the result lacks a column, and that failure fails the whole call.
          final int _cursorIndexOfRowid = CursorUtil.getColumnIndexOrThrow(_cursor, "rowid");
          final int _cursorIndexOfAppID = CursorUtil.getColumnIndexOrThrow(_cursor, "AppID");
          final int _cursorIndexOfRCode = CursorUtil.getColumnIndexOrThrow(_cursor, "rCode");
          final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "Date");
          // The list is presized to the row count. An empty result returns an empty list, never
          // null.
          final List<AdoptDrugEntity> _result = new ArrayList<AdoptDrugEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final AdoptDrugEntity _item;
            final int _tmpRowid;
            _tmpRowid = _cursor.getInt(_cursorIndexOfRowid);
            final String _tmpAppID;
            // Each text column is checked with isNull first, so a SQL NULL reaches the entity as a
            // Java null instead of going through getString.
            if (_cursor.isNull(_cursorIndexOfAppID)) {
              _tmpAppID = null;
            } else {
              _tmpAppID = _cursor.getString(_cursorIndexOfAppID);
            }
            final String _tmpRCode;
            if (_cursor.isNull(_cursorIndexOfRCode)) {
              _tmpRCode = null;
            } else {
              _tmpRCode = _cursor.getString(_cursorIndexOfRCode);
            }
            final String _tmpDate;
            if (_cursor.isNull(_cursorIndexOfDate)) {
              _tmpDate = null;
            } else {
              _tmpDate = _cursor.getString(_cursorIndexOfDate);
            }
            _item = new AdoptDrugEntity(_tmpRowid,_tmpAppID,_tmpRCode,_tmpDate);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  /**
   * No type converters are needed, since every column maps to int or String.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
