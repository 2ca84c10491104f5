/*
 * Persists, removes and reads TextLineNumber rows, each holding an AppID, a LineNumber and a UID,
 * through suspending calls. Inserts and deletes run inside a transaction on Room's write path.
 * They use an insertion adapter and a shared delete statement, both built once in the constructor
 * and reused on every call. Reads match rows by AppID and by UID compared in upper case, and map
 * each result row to a TextLineNumberEntity.
 */
package com.jalvovan.infra.database.userinfo.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.jalvovan.infra.database.userinfo.entity.TextLineNumberEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

@SuppressWarnings({"unchecked", "deprecation"})
public final class TextLineNumberDao_Impl implements TextLineNumberDao {
  private final RoomDatabase __db;

  // Compiles the insert once and binds each entity in turn; used only inside the transaction of
  // insert().
  private final EntityInsertionAdapter<TextLineNumberEntity> __insertionAdapterOfTextLineNumberEntity;

  // Pooled DELETE statement; each use must pair acquire() with release(), as delete() does.
  private final SharedSQLiteStatement __preparedStmtOfDelete;

  public TextLineNumberDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfTextLineNumberEntity = new EntityInsertionAdapter<TextLineNumberEntity>(__db) {
      @Override
      protected String createQuery() {
        // OR ABORT makes a constraint violation throw; in insert() that skips
        // setTransactionSuccessful and rolls back the whole batch.
        return "INSERT OR ABORT INTO `TextLineNumber` (`AppID`,`LineNumber`,`UID`) VALUES (?,?,?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, TextLineNumberEntity value) {
        // Bind positions 1 to 3 follow the column list above: AppID, LineNumber, UID.
        stmt.bindString(1, value.getAppId());
        stmt.bindString(2, value.getLineNumber());
        stmt.bindString(3, value.getUid());
      }
    };
    this.__preparedStmtOfDelete = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM TextLineNumber WHERE AppID = ?";
        return _query;
      }
    };
  }

  @Override
  public Object insert(List<TextLineNumberEntity> entities,
      Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // One transaction covers the whole list: inserting three entities where the third breaks a
        // constraint leaves none of the three stored.
        __db.beginTransaction();
        try {
          __insertionAdapterOfTextLineNumberEntity.insert(entities);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object delete(String productKey, Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // Acquired and bound before the transaction starts; the outer finally releases it even if
        // the delete or the transaction fails.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDelete.acquire();
        _stmt.bindString(1, productKey);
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
  public Object getTextLineNumbers(String productKey, String uppercasedUid,
      Continuation<? super List<TextLineNumberEntity>> $completion) {
    // Only the stored UID is uppercased, so uppercasedUid must already be upper case: a stored uid
    // of ab12 matches AB12 but never ab12.
    final String _sql = "SELECT * FROM TextLineNumber WHERE AppID = ? AND UPPER(UID) = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    // Arguments are bound before suspending; the statement itself runs later on the query
    // executor.
    _statement.bindString(1, productKey);
    _statement.bindString(2, uppercasedUid);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<TextLineNumberEntity>>() {
      @Override
      public List<TextLineNumberEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfAppId = CursorUtil.getColumnIndexOrThrow(_cursor, "AppID");
          final int _cursorIndexOfLineNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "LineNumber");
          final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "UID");
          final List<TextLineNumberEntity> _result = new ArrayList<TextLineNumberEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final TextLineNumberEntity _item;
            final String _tmpAppId;
            // The three columns are read without null checks and passed straight to the entity.
            _tmpAppId = _cursor.getString(_cursorIndexOfAppId);
            final String _tmpLineNumber;
            _tmpLineNumber = _cursor.getString(_cursorIndexOfLineNumber);
            final String _tmpUid;
            _tmpUid = _cursor.getString(_cursorIndexOfUid);
            _item = new TextLineNumberEntity(_tmpAppId,_tmpLineNumber,_tmpUid);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Cursor closed and statement returned to the pool on every path, including exceptions.
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
