/*
 * Loads sticky rows that have at least one Contents row with the same pkey, one per pkey, ordered
 * by StickyOrder from highest to lowest, as a suspending call. The SQL statement is acquired from
 * Room's pool before suspending. The Callable then runs it on Room's query executor and maps each
 * cursor row to a StickyEntity. Whatever happens, it closes the cursor and hands the statement
 * back to the pool. The only state the DAO keeps is the RoomDatabase passed to the constructor.
 */
package com.jalvovan.infra.database.userinfo.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import com.jalvovan.infra.database.userinfo.entity.StickyEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.coroutines.Continuation;

@SuppressWarnings({"unchecked", "deprecation"})
public final class StickyJoinContentsDao_Impl implements StickyJoinContentsDao {
  private final RoomDatabase __db;

  public StickyJoinContentsDao_Impl(RoomDatabase __db) {
    this.__db = __db;
  }

  @Override
  public Object getStickiesJoinContents(Continuation<? super List<StickyEntity>> $completion) {
    // The inner join drops stickies with no matching Contents row, and GROUP BY S.pkey folds the
    // joined rows back to one per pkey: a sticky whose pkey matches three Contents rows joins to
    // three rows and comes out once. If two stickies share a pkey, only one row comes back, with
    // SQLite taking its column values from one row of the group.
    final String _sql = "SELECT S.* FROM Sticky AS S" +
            " INNER JOIN Contents AS C ON S.pkey = C.pkey" +
            " GROUP BY S.pkey ORDER BY S.StickyOrder DESC";
    // Zero bind arguments; the pooled statement must be released afterwards, which the finally
    // block in call() does.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Cancellation signal tied to the calling coroutine, so cancelling the caller can stop the
    // running query.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // false means no transaction is opened for this read; the returned Object is the coroutine
    // result, delivered through $completion.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<StickyEntity>>() {
      @Override
      public List<StickyEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column indexes are looked up by name once, before the loop; a missing column throws
          // IllegalArgumentException, so renaming a Sticky column without updating these names
          // breaks the read.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "Id");
          final int _cursorIndexOfPkey = CursorUtil.getColumnIndexOrThrow(_cursor, "pkey");
          final int _cursorIndexOfPage = CursorUtil.getColumnIndexOrThrow(_cursor, "Page");
          final int _cursorIndexOfNombre = CursorUtil.getColumnIndexOrThrow(_cursor, "Nombre");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "Name");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "Title");
          final int _cursorIndexOfText = CursorUtil.getColumnIndexOrThrow(_cursor, "Text");
          final int _cursorIndexOfColor = CursorUtil.getColumnIndexOrThrow(_cursor, "Color");
          final int _cursorIndexOfX = CursorUtil.getColumnIndexOrThrow(_cursor, "X");
          final int _cursorIndexOfY = CursorUtil.getColumnIndexOrThrow(_cursor, "Y");
          final int _cursorIndexOfCDate = CursorUtil.getColumnIndexOrThrow(_cursor, "CDate");
          final int _cursorIndexOfUDate = CursorUtil.getColumnIndexOrThrow(_cursor, "UDate");
          final int _cursorIndexOfStickyOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "StickyOrder");
          // Sized to the row count; stays empty, not null, when nothing matches.
          final List<StickyEntity> _result = new ArrayList<StickyEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final StickyEntity _item;
            final Integer _tmpId;
            // Each column is null-checked first because Cursor.getInt returns 0 for SQL NULL; with
            // the check, a NULL Id becomes null instead of 0.
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getInt(_cursorIndexOfId);
            }
            final String _tmpPkey;
            if (_cursor.isNull(_cursorIndexOfPkey)) {
              _tmpPkey = null;
            } else {
              _tmpPkey = _cursor.getString(_cursorIndexOfPkey);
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
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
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
            final String _tmpColor;
            if (_cursor.isNull(_cursorIndexOfColor)) {
              _tmpColor = null;
            } else {
              _tmpColor = _cursor.getString(_cursorIndexOfColor);
            }
            // X and Y are read as text, not numbers, to fit the String values StickyEntity takes.
            final String _tmpX;
            if (_cursor.isNull(_cursorIndexOfX)) {
              _tmpX = null;
            } else {
              _tmpX = _cursor.getString(_cursorIndexOfX);
            }
            final String _tmpY;
            if (_cursor.isNull(_cursorIndexOfY)) {
              _tmpY = null;
            } else {
              _tmpY = _cursor.getString(_cursorIndexOfY);
            }
            final String _tmpCDate;
            if (_cursor.isNull(_cursorIndexOfCDate)) {
              _tmpCDate = null;
            } else {
              _tmpCDate = _cursor.getString(_cursorIndexOfCDate);
            }
            final String _tmpUDate;
            if (_cursor.isNull(_cursorIndexOfUDate)) {
              _tmpUDate = null;
            } else {
              _tmpUDate = _cursor.getString(_cursorIndexOfUDate);
            }
            final Integer _tmpStickyOrder;
            if (_cursor.isNull(_cursorIndexOfStickyOrder)) {
              _tmpStickyOrder = null;
            } else {
              _tmpStickyOrder = _cursor.getInt(_cursorIndexOfStickyOrder);
            }
            // Arguments are positional, so their order must follow the StickyEntity constructor
            // exactly.
            _item = new StickyEntity(_tmpId,_tmpPkey,_tmpPage,_tmpNombre,_tmpName,_tmpTitle,_tmpText,_tmpColor,_tmpX,_tmpY,_tmpCDate,_tmpUDate,_tmpStickyOrder);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Runs on success and on exceptions; after release the statement is back in the pool and
          // must not be used again.
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  // Empty list: this DAO's columns need no type converters.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
