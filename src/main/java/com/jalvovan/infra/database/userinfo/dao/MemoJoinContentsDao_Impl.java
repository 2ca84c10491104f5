/*
 * Loads memos joined with their content's name, highest MemoOrder first, as MemoJoinContentsEntity
 * values that pair a MemoEntity with that name. getMemosJoinContents binds the SQL and runs it
 * through CoroutinesRoom.execute, so the suspended caller receives the finished list. The cursor
 * is mapped row by row, then closed, and the pooled query is released.
 */
package com.jalvovan.infra.database.userinfo.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import com.jalvovan.infra.database.userinfo.entity.MemoEntity;
import com.jalvovan.infra.database.userinfo.entity.MemoJoinContentsEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.coroutines.Continuation;

@SuppressWarnings({"unchecked", "deprecation"})
public final class MemoJoinContentsDao_Impl implements MemoJoinContentsDao {
  private final RoomDatabase __db;

  public MemoJoinContentsDao_Impl(final RoomDatabase __db) {
    this.__db = __db;
  }

  @Override
  public Object getMemosJoinContents(
      final Continuation<? super List<MemoJoinContentsEntity>> $completion) {
    // GROUP BY M.pkey collapses the result to one row per content key, so a key with several memos
    // yields a single entry. SQLite does not specify which memo row supplies the bare M.* values.
    // The inner join drops memos without a matching Contents.pkey, and rows with a null MemoOrder
    // sort last under DESC.
    final String _sql = "SELECT M.*, C.name FROM Memo AS M INNER JOIN Contents AS C ON M.pkey = C.pkey GROUP BY M.pkey ORDER BY M.MemoOrder DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<MemoJoinContentsEntity>>() {
      @Override
      public List<MemoJoinContentsEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // getColumnIndexOrThrow throws if the result set lacks any of these seven columns,
          // including rowid and name.
          final int _cursorIndexOfRowid = CursorUtil.getColumnIndexOrThrow(_cursor, "rowid");
          final int _cursorIndexOfPkey = CursorUtil.getColumnIndexOrThrow(_cursor, "pkey");
          final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfText = CursorUtil.getColumnIndexOrThrow(_cursor, "text");
          final int _cursorIndexOfMemoOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "MemoOrder");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final List<MemoJoinContentsEntity> _result = new ArrayList<MemoJoinContentsEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final MemoEntity _tmpMemoEntity;
            // The MemoEntity is null only when all six memo columns are null. If any one of them
            // is set, the entity is built and the other nulls are kept. For example, a row with
            // only title set gives an entity whose pkey, uid, text and MemoOrder are null.
            if (! (_cursor.isNull(_cursorIndexOfRowid) && _cursor.isNull(_cursorIndexOfPkey) && _cursor.isNull(_cursorIndexOfUid) && _cursor.isNull(_cursorIndexOfTitle) && _cursor.isNull(_cursorIndexOfText) && _cursor.isNull(_cursorIndexOfMemoOrder))) {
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
              // MemoOrder is boxed so that a SQL NULL stays null instead of becoming 0.
              final Integer _tmpMemoOrder;
              if (_cursor.isNull(_cursorIndexOfMemoOrder)) {
                _tmpMemoOrder = null;
              } else {
                _tmpMemoOrder = _cursor.getInt(_cursorIndexOfMemoOrder);
              }
              _tmpMemoEntity = new MemoEntity(_tmpRowid,_tmpPkey,_tmpUid,_tmpTitle,_tmpText,_tmpMemoOrder);
            }  else  {
              _tmpMemoEntity = null;
            }
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            // The name is read apart from the memo columns, so an entry can carry a name with a
            // null memo.
            _result.add(new MemoJoinContentsEntity(_tmpMemoEntity,_tmpName));
          }
          return _result;
        } finally {
          // Both cleanup steps run even when mapping throws, which returns the query object to its
          // pool.
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  // Empty, because the integer and string columns here need no type converters.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
